/*
 * Implements the share module's monitoring and logging hooks. initMonitor adds app version fields
 * to the general info, picks the config and report URLs, registers both lists under the aid and
 * then starts SdkMonitorManager for that aid with a MonitorConfigProvider. reportEvent sends each
 * event to the monitor instance looked up by the same aid key. sendLog and log hand their input to
 * the main internal service found through ModuleManager.
 */
package app.optional.share

import android.content.Context
import android.util.Log
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.IMainInternalService.LogLevel
import com.bytedance.ttgame.sdk.module.utils.I18nUtils
import g.base.AppInfoUtils
import g.wrapper.core.sdk_monitor.SdkMonitor
import g.wrapper.core.sdk_monitor.SdkMonitorManager
import g.wrapper.ugsdk.share_base.MonitorEvent
import g.wrapper.ugsdk.share_base.ShareDependency
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class SdkMonitorReporter : ShareDependency {

    /**
     * Base hosts for the i18n URL lists; each endpoint path below is appended to one of them.
     */
    private val americaMonitorHost = "https://metrics-a.example"
    private val overseaMonitorHost = "https://metrics-b.example"

    override fun initMonitor(
        context: Context,
        aid: String,
        generalInfo: JSONObject?,
        configUrls: MutableList<String>,
        reportUrls: MutableList<String>
    ) {
        // A null generalInfo becomes a fresh object so the version fields can still be added; a
        // non-null one is changed in place, so the caller sees the new fields.
        val generalInfo = generalInfo ?: JSONObject()

        // If a put fails, the stack trace is printed and initialization goes on with whatever
        // fields were already added.
        try {
            generalInfo.put("app_version", AppInfoUtils.getAppVersion(context))
            generalInfo.put("update_version_code", AppInfoUtils.getUpdateVersionCode(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        var configUrls = configUrls
        // In i18n builds the caller's URL lists are replaced by a single-host list, America's own
        // host in the America region; otherwise they pass through unchanged.
        if (isI18nFlavor()) {
            configUrls = if (I18nUtils.isAmerica()) {
                mutableListOf(americaMonitorHost + "/monitor/appmonitor/v2/settings")
            } else {
                mutableListOf(overseaMonitorHost + "/monitor/appmonitor/v2/settings")
            }
        }

        var reportUrls = reportUrls
        if (isI18nFlavor()) {
            // Same region choice as for the config URLs, e.g. an i18n build outside America ends
            // with overseaMonitorHost + "/monitor/collect/" as the only report URL.
            reportUrls = if (I18nUtils.isAmerica()) {
                mutableListOf(americaMonitorHost + "/monitor/collect/")
            } else {
                mutableListOf(overseaMonitorHost + "/monitor/collect/")
            }
        }

        // Both lists are keyed by aid, the same key reportEvent uses to fetch the monitor
        // instance.
        SdkMonitorManager.setConfigUrls(aid, configUrls)
        SdkMonitorManager.setReportUrls(aid, reportUrls)
        SdkMonitorManager.init(context, aid, generalInfo, MonitorConfigProvider())
    }

    /**
     * A null event is dropped. A non-null payload is sent as it is; without one, a new object
     * holds only the non-null category and metric. The third monitorEvent argument is always null.
     */
    override fun reportEvent(aid: String, event: MonitorEvent?) {
        if (event == null) {
            return
        }
        var commonJson = event.payload()

        if (commonJson == null) {
            commonJson = JSONObject()
            try {
                if (event.category() != null) {
                    commonJson.put("category", event.category())
                }
                if (event.metric() != null) {
                    commonJson.put("metric", event.metric())
                }
            } catch (e: JSONException) {
                // After a failed put the partly filled object is still reported.
                Timber.e("share config error:${e.message}")
            }
        }
        SdkMonitorManager.getInstance(aid).monitorEvent(
            event.serviceName(),
            event.status(),
            null,
            commonJson
        )
    }

    override fun sendLog(event: String?, param: JSONObject?) {
        // The safe call makes this do nothing when no IMainInternalService is registered.
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog(event, param)
    }

    /** Maps an Android log priority to the SDK log level; unknown priorities log as debug. */
    override fun log(priority: Int, tag: String, message: String) {
        // Log.VERBOSE and Log.ASSERT have no branch of their own, so they reach else.
        val level = when (priority) {
            Log.DEBUG -> LogLevel.DEBUG
            Log.INFO -> LogLevel.INFO
            Log.WARN -> LogLevel.WARN
            Log.ERROR -> LogLevel.ERROR
            else -> LogLevel.DEBUG
        }
        // Unlike sendLog, the !! makes this throw NullPointerException when the service is absent.
        ModuleManager.getService(IMainInternalService::class.java)!!.alog(level, tag, message)
    }

    /**
     * Returns no aid of its own and always adds oversea=0 as an extra parameter, whichever host
     * was picked above.
     */
    class MonitorConfigProvider : SdkMonitor.ConfigProvider {
        override fun getAid(): String? {
            return null
        }

        override fun getExtraParams(): MutableMap<String, String> {
            return mutableMapOf("oversea" to "0")
        }
    }
}

/*
 * Lets the share base library drive downloads through the game's ITTShareDownloadConfig. Both
 * methods ignore the ShareContent argument, and a null config turns both into no-ops.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;

import app.wrapper.ugsdk.share_base.ShareContent;
import g.wrapper.ugsdk.share_base.g_2;
import g.wrapper.ugsdk.share_base.o;

public class DownloadConfigWrapper implements o {

    private ITTShareDownloadConfig downloadConfig;

    public DownloadConfigWrapper(ITTShareDownloadConfig downloadConfig) {
        this.downloadConfig = downloadConfig;
    }

    @Override
    public void a(ShareContent shareContent, String fileName, String fileDir, String url, g_2 listener) {
        if (downloadConfig != null) {
            // Wrapping the library listener in DownloadListenerAdapter lets the game's download
            // events reach it.
            downloadConfig.onDownloadFile(fileName, fileDir, url, new DownloadListenerAdapter(listener));
        }
    }

    @Override
    public void a(ShareContent shareContent, String fileName, String fileDir, String url) {
        if (downloadConfig != null) {
            downloadConfig.onCancelDownload(fileName, fileDir, url);
        }
    }
}

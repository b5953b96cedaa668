/*
 * Runs share file downloads through the socialbase downloader and reports them to an
 * OnTTDownloadListener. onDownloadFile builds a task from the app context with the url, file name
 * and directory. It attaches an anonymous listener that turns downloader events into listener
 * calls, and the chain ends with n(). onCancelDownload derives an id from a url and directory, so
 * it must be given the same values that started the download.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;
import com.ss.android.socialbase.downloader.d.aa;
import com.ss.android.socialbase.downloader.downloader.g_2;
import com.ss.android.socialbase.downloader.e.a;
import com.ss.android.socialbase.downloader.g.c;

public class DownloadConfigImpl implements ITTShareDownloadConfig {

    public DownloadConfigImpl() {

    }

    @Override
    public void onDownloadFile(String fileName, String fileDir, String url, OnTTDownloadListener listener) {
        // The context comes from the main internal service, not from the caller. With a null
        // listener the download is still set up, but nothing is reported.
        g_2.b(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext())
                .c(url)
                .a(fileName)//文件名
                .d(fileDir)  //下载后的存放路径
                .b(5)
                .s(true)
                .m("TTShare")
                .a(new aa() {
                    // Events with empty bodies, here and below, are dropped and never reach the
                    // listener.
                    @Override
                    public void b(c entity) {

                    }

                    // Both c and e forward to onStart, so a listener can see onStart more than
                    // once for one download.
                    @Override
                    public void c(c entity) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void d(c entity) {
                        long current = entity.av();
                        long total = entity.ax();
                        // Percent is computed with long math before the cast. For example, 512 of
                        // 2048 bytes gives 25. While the total is unknown (0) the progress is 0.
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void e(c entity) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void f(c entity) {
                        if (listener != null) {
                            listener.onSuccessed();
                        }
                    }

                    // The downloader's error object is passed straight to onFailed, since its type
                    // is a Throwable.
                    @Override
                    public void a(c entity, a e) {
                        if (listener != null) {
                            listener.onFailed(e);
                        }
                    }

                    @Override
                    public void g(c entity) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }

                    @Override
                    public void h(c entity) {

                    }

                    @Override
                    public void i(c entity) {

                    }

                    @Override
                    public void b(c entity, a e) {

                    }

                    @Override
                    public void c(c entity, a e) {

                    }
                }).n();
    }

    @Override
    public void onCancelDownload(String fileName, String fileDir, String url) {
        // The app context is fetched again for each of the two downloader calls.
        int downloadId = g_2.a(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext()).a(url, fileDir);
        g_2.a(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext()).b(downloadId);
    }
}

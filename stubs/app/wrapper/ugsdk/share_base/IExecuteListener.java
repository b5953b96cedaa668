/* Stand-in for the share library: continues a share that an interceptor took over. */
package app.wrapper.ugsdk.share_base;

public interface IExecuteListener {
    void continueExecute();
}

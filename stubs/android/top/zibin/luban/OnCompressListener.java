/*
 * Stand-in for Luban (top.zibin.luban), which no registry here serves: the callbacks of one
 * compression run, all delivered on the main thread. Written for this project from the callers.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Before the work starts. */
    void onStart();

    /** Once per loaded file: the compressed file, or the original when it was left alone. */
    void onSuccess(File file);

    /** When a file could not be read or written. */
    void onError(Throwable e);
}

/*
 * RxJava mapping step that writes a downloaded body's byte stream to the fixed path given at
 * construction, then returns what the save reports instead of the body.
 */
package app.network;

import okhttp3.ResponseBody;

import app.util.JsonUtils;
import app.util.FileUtils;

/**
 * 文件下载响应映射器
 */
public final class FileSaveMapper implements io.reactivex.functions.Function {
    /**
     * Set once, so one mapper instance always writes to the same path.
     */
    public final String savePath;

    public FileSaveMapper(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public final Object apply(Object responseBody) {
        String filePath = savePath;
        ResponseBody body = (ResponseBody) responseBody;
        JsonUtils.stringBuilderOf("----- 文件下载接口 -----").append(body.byteStream()).toString();
        return FileUtils.saveStream(body.byteStream(), filePath);
    }
}

package app.network;

import okhttp3.ResponseBody;

import app.common.JsonUtils;
import app.util.FileUtils;

/**
 * 文件下载响应映射器
 */
public final class FileDownloadMapper implements d.a.q.c_2 {
    public final String savePath;

    public FileDownloadMapper(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Writes the response body to the path given at construction and returns whatever
     * FileUtils.saveStream returns.
     */
    @Override
    public final Object apply(Object responseBody) {
        String filePath = savePath;
        ResponseBody body = (ResponseBody) responseBody;
        JsonUtils.stringBuilderOf("----- 文件下载接口 -----").append(body.byteStream()).toString();
        return FileUtils.saveStream(body.byteStream(), filePath);
    }
}

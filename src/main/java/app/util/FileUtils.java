/*
 * File-system helpers for creating directories and files, deleting recursively, copying a stream
 * into a file, checking existence and registering files with the media scanner, plus fixed path
 * constants. The constants are built once when the class loads. appFilesPath reads
 * BaseApplication.appContext, so that context must be set before FileUtils is first touched.
 * saveStream reports failures to MobclickAgent instead of throwing.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;
import com.dralafen.hmidphoto.base.BaseApplication;

import app.util.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    public static final String appFilesPath = BaseApplication.appContext.getFilesDir().getPath();
    public static final String tempPath = JsonUtils.joinPath(appFilesPath, "/temp");

    public static final String picturesPath = JsonUtils.joinPath(externalStoragePath, "/Pictures/GmIDPhoto");

    public static final String apkPath = JsonUtils.joinPath(externalStoragePath, "/Download/com.dralafen.hmidphoto/apk");

    public static boolean createDirectory(String dir) {
        File file = new File(dir);
        // mkdirs returns false when the directory already exists as well as when creation fails,
        // so false does not mean the path is missing.
        boolean result = file.mkdirs();
        return result;
    }

    /**
     * Returns false for a missing path or a plain file. For a directory it returns true once
     * deletion has been tried, without checking whether each delete succeeded.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists() && !file.isFile()) {
            for (File childFile : file.listFiles()) {
                if (childFile.isFile()) {
                    childFile.delete();
                } else if (childFile.isDirectory()) {
                    deleteRecursively(childFile);
                }
            }
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * Takes ownership of inputStream, which is closed in every case, failure included. An existing
     * destination is truncated and overwritten. The result is true only after the full copy and
     * flush.
     */
    public static boolean saveStream(InputStream inputStream, String destinationFilePath) {
        boolean downloadStatus = false;
        File destinationFile = null;
        FileOutputStream outputStream = null;
        try {
            int readByte = 0;
            byte[] buf = new byte[2048];
            destinationFile = new File(destinationFilePath);
            outputStream = new FileOutputStream(destinationFile);
            while ((readByte = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, readByte);
            }
            outputStream.flush();
            downloadStatus = true;
        } catch (Exception e) {
            downloadStatus = false;
            MobclickAgent.reportError(BaseApplication.appContext, "下载失败：" + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return downloadStatus;
    }

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    public static void scanMediaFile(Context context, String filePath) {
        // The null MIME-type array makes the scanner infer the type from the file name's
        // extension.
        MediaScannerConnection.scanFile(context,
                new String[]{filePath}, null,
                new MediaScanCallback(context));
    }

    /**
     * 文件不存在时创建它（父目录一并创建）。已存在或创建成功返回 true。
     */
    public static boolean createFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        // The result of creating the parent is ignored. If that fails, createNewFile throws and
        // false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Static helpers for an Android app: camera size selectors and filter merging, Rx disposable
 * guards, date formatting, multi-image sharing through explicit intents, APK Signing Block
 * reading, chunked RSA decryption, cache deletion, crop-rectangle math, background-color tables
 * and blending of colors in linear light. The only shared state is the static viewHeight, which
 * applyViewHeight copies into views. readChannelId is the one multi-step path:
 * findSigningBlockStrict locates the block bytes in the file, parseSigningBlockPairs splits them
 * into id/value slices, and the value under one id is decoded as UTF-8 text. The trailing one-line
 * methods forward to the implementations above them.
 */
package app.util2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppConfig;
import app.util.TimeFormat;

import android.util.JsonReader;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.MultiFilter;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;

import kotlin.jvm.internal.Intrinsics;

import com.idphoto.FairLevel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.model.ColorBean;
import com.dralafen.hmidphoto.mvvm.model.FairLevel2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.channels.FileChannel;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

public class BackgroundColorRepository {
    /**
     * Shared height in pixels that applyViewHeight writes into every view passed to it; it stays 0
     * until some caller assigns it.
     */
    public static int viewHeight;

    public static boolean isNetworkAvailable(Context context) {

        // getActiveNetworkInfo returns null when no network is active, so the null check makes
        // that case report false instead of failing.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static final float[] cloneMatrix(float[] matrix) {

        // Throws if matrix is null, before any copy is made.
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // The clone is a new array, so the caller can change the returned matrix without touching
        // the source.
        return (float[]) matrix.clone();
    }

    public static SizeSelector selectHeightAtMost(int height) {

        // The selector keeps only sizes whose height is at most the bound, inclusive: with 1080, a
        // 1920x1080 size passes and 3840x2160 is dropped.
        return selectBy(new SizeSelectors.Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getHeight() <= height;
            }
        });
    }

    public static SizeSelector selectWidthAtMost(int width) {

        return selectBy(new SizeSelectors.Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getWidth() <= width;
            }
        });
    }

    public static String md5Hex(String contents) {
        byte[] b = null;
        try {
            b = MessageDigest.getInstance("MD5").digest(contents.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(b.length * 2);
        for (byte aB : b) {
            if ((aB & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(aB & 0xFF));
        }
        return hex.toString();
    }


    /**
     * Inclusive lower bound on height, the counterpart of selectHeightAtMost; combine the two with
     * intersectSelectors to keep a height range.
     */
    public static SizeSelector selectHeightAtLeast(int height) {

        return selectBy(new SizeSelectors.Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getHeight() >= height;
            }
        });
    }

    public static SizeSelector selectWidthAtLeast(int width) {

        return selectBy(new SizeSelectors.Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getWidth() >= width;
            }
        });
    }

    /**
     * Keeps only sizes that every selector accepts; combineSelectors below keeps sizes accepted by
     * any one of them.
     */
    public static SizeSelector intersectSelectors(SizeSelector... selectors) {

        return SizeSelectors.and(selectors);
    }

    public static SizeSelector combineSelectors(SizeSelector... selectors) {

        return SizeSelectors.or(selectors);
    }

    public static SizeSelector selectBy(SizeSelectors.Filter filter) {

        return SizeSelectors.withFilter(filter);
    }

    public static Filter mergeFilters(Filter... filters) {

        // The given filters are wrapped together in a single MultiFilter, in array order.
        return new MultiFilter(Arrays.asList(filters));
    }

    public static boolean setOnceOrReport(
            AtomicReference<Disposable> field, Disposable current, Class<?> clss) {

        // The new disposable must be non-null even when the field is already set, because it is
        // disposed in that case.
        Objects.requireNonNull(current, "next is null");
        // Only the first call can move the field from null to a value; every later call takes this
        // branch.
        if (!field.compareAndSet(null, current)) {
            // A duplicate subscription is disposed at once, so the field keeps the first
            // disposable it received.
            current.dispose();
            // If the field already holds the DISPOSED marker, the owner was disposed before the
            // subscription arrived; that is not reported, and the method returns false without a
            // report.
            if (field.get() != DisposableHelper.DISPOSED) {
                String name = clss.getName();
                app.util.AnalyticsUtils.reportError(new ProtocolViolationException(
                        "It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
            }

            return false;
        }

        return true;
    }

    // 在生命周期 ON_DESTROY 时自动解除订阅
    public static <T> AutoDisposeConverter<T> autoDisposeOnDestroy(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }

    public static <T> List<T> parseElements(
            JsonReader parser, Object composition, java.util.function.BiFunction<JsonReader, Float, T> valueParser)
            throws IOException {

        throw new UnsupportedOperationException("KeyframesParser.parse: Lottie (com.airbnb.android:lottie) is not on the class path");
    }

    public static List<Integer> parseElementsAsMap(JsonReader parser, Object composition)
            throws IOException {

        throw new UnsupportedOperationException("AnimatableValueParser.parseColor: Lottie (com.airbnb.android:lottie) is not on the class path");
    }

    public static List<Float> parseBitmapsDefault(JsonReader parser, Object
            composition) throws IOException {
        return parseBitmaps(parser, composition, true);
    }

    public static List<Float> parseBitmaps(
            JsonReader parser, Object composition, boolean logErrors)
            throws IOException {
        throw new UnsupportedOperationException(
                "AnimatableValueParser.parseFloat: "
                        + "Lottie (com.airbnb.android:lottie) is not on the class path");
    }

    public static List<Integer> parseNumbers(JsonReader parser, Object composition)
            throws IOException {
        throw new UnsupportedOperationException("AnimatableValueParser.parseInteger: Lottie (com.airbnb.android:lottie) is not on the class path");
    }

    public static List<float[]> parseScaledBitmaps(JsonReader parser, Object composition)
            throws IOException {

        throw new UnsupportedOperationException("AnimatableValueParser.parseScale: "
                + "Lottie (com.airbnb.android:lottie) is not on the class path");
    }

    /**
     * When the cursor has rows, it moves to the first row and reads column 0 as a string only if
     * that column is neither null nor a blob.
     */
    public static void readFirstColumnString(Cursor cr) {
        if (cr.getCount() > 0) {
            cr.moveToFirst();
            int type = cr.getType(0);
            if (type != Cursor.FIELD_TYPE_NULL && type != Cursor.FIELD_TYPE_BLOB) {
                cr.getString(0);
            }
        }

    }

    // 分享图片到微信、朋友圈、QQ或QQ空间
    public static ArrayList<Uri> shareImagesToApp(Activity aCtx, List<String> imagePaths, final int appType, int requestCode) {
        // This list is returned on every path: empty after an error toast, otherwise holding the
        // URIs that were actually attached to the share intent.
        final ArrayList<Uri> imageUris = new ArrayList<>();
        if (imagePaths == null || imagePaths.size() == 0) {
            app.util.ToastUtils.showErrorToast(aCtx,
                    aCtx.getResources().getString(R.string.share_image_error_tip));
            return imageUris;
        }

        Intent intent = new Intent();
        // From Android N on, file URIs cannot be handed to other apps, so each image is first
        // inserted into MediaStore and the returned content URI is shared instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean isNewMatch = true;
            // Only appType 0 needs the SDK version check; the other types go straight to the
            // MediaStore insertion.
            if (appType == 0) {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(aCtx, AppConfig.wechatAppId, true);
                int wxSdkVersion = wxapi.getWXAppSupportAPI();
                final int TIMELINE_SUPPORTED_VERSION = 0x27000000;
                // An installed app whose reported API level is below the constant counts as
                // unsupported, and the method then shows a toast and returns an empty list without
                // starting any activity.
                boolean api_flag = wxSdkVersion >= TIMELINE_SUPPORTED_VERSION;
                isNewMatch = api_flag;
            }
            if (isNewMatch) {
                for (String filePath : imagePaths) {
                    File file = new File(filePath);
                    try {
                        String uri = MediaStore.Images.Media.insertImage(aCtx.getContentResolver(), filePath, file.getName(), null);

                        // An image whose insertion fails or returns null is skipped, so the shared
                        // list can hold fewer URIs than there were paths.
                        if (uri != null) {
                            imageUris.add(Uri.parse(uri));
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Lets the receiving activity read the content URIs attached to the intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                app.util.ToastUtils.showErrorToast(aCtx,
                        aCtx.getResources().getString(R.string.wx_circle_not_support));
                return imageUris;
            }
        } else {
            // Below Android N, plain file URIs are shared without a MediaStore copy.
            for (String filePath : imagePaths) {
                imageUris.add(Uri.fromFile(new File(filePath)));
            }
        }

        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // An appType outside 0 to 3 keeps this empty component, so the intent does not name a real
        // target.
        ComponentName dest = new ComponentName("", "");
        switch (appType) {
            case 0: {      //微信
                dest = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI");
            }
            break;

            case 1: {     //朋友圈
                dest = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            }
            break;

            case 2: {     //QQ
                dest = new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity");
            }
            break;

            case 3: {     //QQ空间
                dest = new ComponentName("com.qzone",
                        "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
            }
            break;
        }

        intent.setComponent(dest);
        // The whole URI list goes under EXTRA_STREAM, as ACTION_SEND_MULTIPLE expects.
        intent.putExtra(Intent.EXTRA_STREAM, imageUris);
        // The result comes back to the activity's onActivityResult with requestCode.
        aCtx.startActivityForResult(intent, requestCode);

        return imageUris;
    }

    public static String formatCurrentTime(long time, TimeFormat aFormat) {
        Date date = new Date(time);
        // A new SimpleDateFormat is built for each call because instances are not thread-safe;
        // Locale.CHINA fixes locale-sensitive fields such as month and weekday names.
        SimpleDateFormat formatter = new SimpleDateFormat(aFormat.getPattern(), Locale.CHINA);
        return formatter.format(date);
    }

    public static String formatCurrentTime(TimeFormat aFormat) {
        // Formats the current moment with the same pattern rules as the overload that takes
        // milliseconds.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat(aFormat.getPattern(), Locale.CHINA);

        return formatter.format(date);
    }


    /**
     * Returns null when dtStr does not match the pattern; the parse error is only printed.
     */
    public static Date parseDate(String dtStr, TimeFormat aFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(aFormat.getPattern(), Locale.CHINA);
        Date tDtStart = null;
        try {
            tDtStart = formatter.parse(dtStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return tDtStart;
    }

    /**
     * Finds the ZIP End of Central Directory record by scanning backward, reads the central
     * directory offset from it, and then reads the APK Signing Block that must end just before the
     * central directory. Returns the whole block, little-endian, together with its file offset.
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) {
        try {
            long fileSize = channel.size();
            // 22 bytes is the size of an EOCD record that has no comment, the smallest possible.
            if (fileSize < 22L) {
                throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
            }
            // With an empty comment the EOCD starts 22 bytes before the end; for a 1000-byte file
            // that is offset 978.
            long maxEocdStart = fileSize - 22L;
            // A ZIP comment has at most 65535 bytes, so there are at most that many positions to
            // try, and fewer in a small file.
            long maxCommentLength = Math.min(maxEocdStart, 65535L);
            int commentLength = 0;
            while (true) {
                long expectedCommentLength = commentLength;
                if (expectedCommentLength > maxCommentLength) {
                    throw new IOException("ZIP End of Central Directory (EOCD) record not found");
                }
                // Each pass assumes one more comment byte and moves the candidate EOCD start back
                // by one byte.
                long eocdStart = maxEocdStart - expectedCommentLength;
                ByteBuffer magicBuffer = ByteBuffer.allocate(4);
                channel.position(eocdStart);
                channel.read(magicBuffer);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                magicBuffer.order(order);
                // EOCD 记录签名 0x06054b50
                if (magicBuffer.getInt(0) == 101010256) {
                    ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                    // The comment-length field is 20 bytes into the EOCD record.
                    channel.position(eocdStart + 20L);
                    channel.read(commentLengthBuffer);
                    commentLengthBuffer.order(order);
                    short actualCommentLength = commentLengthBuffer.getShort(0);
                    // The stored comment length must equal the assumed one; this rejects a magic
                    // value that merely occurs inside comment bytes.
                    if (actualCommentLength == commentLength) {
                        ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
                        offsetBuffer.order(order);
                        // The file size minus the comment length minus 6 is the EOCD start plus
                        // 16, where the 4-byte central directory offset is stored.
                        channel.position(channel.size() - actualCommentLength - 6L);
                        channel.read(offsetBuffer);
                        long centralDirOffset = offsetBuffer.getInt(0);
                        // The block needs at least its 8-byte header plus its 24-byte footer
                        // before the central directory, 32 bytes in all.
                        if (centralDirOffset < 32L) {
                            throw new c.c.a.a.MalformedSigningBlockException("APK too small for APK Signing Block. ZIP Central Directory offset: "
                                    + centralDirOffset);
                        }
                        // The footer is the last 24 bytes before the central directory: an 8-byte
                        // size followed by two fixed 8-byte values that identify the block.
                        channel.position(centralDirOffset - 24L);
                        ByteBuffer footer = ByteBuffer.allocate(24);
                        channel.read(footer);
                        footer.order(order);
                        if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                            throw new c.c.a.a.MalformedSigningBlockException("No APK Signing Block before ZIP Central Directory");
                        }
                        long sizeInFooter = footer.getLong(0);
                        // The size must cover at least the footer, and the upper bound keeps 8
                        // plus the size within int range for the cast and allocation below.
                        if (sizeInFooter < footer.capacity() || sizeInFooter > 2147483639L) {
                            throw new c.c.a.a.MalformedSigningBlockException("APK Signing Block size out of range: " + sizeInFooter);
                        }
                        // The stored size counts everything except the leading 8-byte size field,
                        // so 8 is added back. For example, a stored size of 4088 gives 4096 bytes
                        // in total.
                        int totalSize = (int) (8L + sizeInFooter);
                        // With the central directory at 5000 and a total of 4096 bytes, the block
                        // starts at 904.
                        long blockOffset = centralDirOffset - totalSize;
                        if (blockOffset < 0L) {
                            throw new c.c.a.a.MalformedSigningBlockException("APK Signing Block offset out of range: " + blockOffset);
                        }
                        channel.position(blockOffset);
                        ByteBuffer block = ByteBuffer.allocate(totalSize);
                        channel.read(block);
                        block.order(order);
                        // The header repeats the size from the footer; a mismatch means the two
                        // ends do not belong to the same block.
                        long sizeInHeader = block.getLong(0);
                        if (sizeInHeader != sizeInFooter) {
                            throw new c.c.a.a.MalformedSigningBlockException("APK Signing Block sizes in header and footer do not match: "
                                    + sizeInHeader + " vs " + sizeInFooter);
                        }
                        Long offset = blockOffset;
                        return new Pair<>(block, offset);
                    }
                }
                commentLength++;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException escape unchanged even though the method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Splits an APK Signing Block, as returned by findApkSigningBlock, into an id to value map.
     * The pair area lies between the 8-byte header size and the 24-byte footer. Each entry is an
     * 8-byte length, then a 4-byte id, then length minus 4 bytes of value.
     */
    public static Map<Integer, ByteBuffer> parseApkSigningBlock(ByteBuffer buffer) {
        try {
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
            }
            // The region from 8 up to this index holds the pairs; a block shorter than 32 bytes
            // has no such region and is rejected.
            int pairsEnd = buffer.capacity() - 24;
            if (pairsEnd < 8) {
                throw new IllegalArgumentException("end < start: " + pairsEnd + " < " + 8);
            }
            int capacity = buffer.capacity();
            if (pairsEnd > buffer.capacity()) {
                throw new IllegalArgumentException("end > capacity: " + pairsEnd + " > " + capacity);
            }
            // The caller's position and limit are saved and restored in the finally block, so the
            // caller's buffer state is left as it was, even when slicing fails.
            int originalLimit = buffer.limit();
            int originalPosition = buffer.position();
            int entryCount = 0;
            ByteBuffer pairs;
            try {
                ((Buffer) buffer).position(0);
                ((Buffer) buffer).limit(pairsEnd);
                ((Buffer) buffer).position(8);
                // The slice starts at index 8 and ends at pairsEnd, so later reads can use
                // positions relative to the pair area.
                pairs = buffer.slice();
                pairs.order(buffer.order());
            } finally {
                ((Buffer) buffer).position(0);
                ((Buffer) buffer).limit(originalLimit);
                ((Buffer) buffer).position(originalPosition);
            }
            // Insertion order follows file order; a repeated id overwrites the earlier value but
            // keeps its original place in the map.
            Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
            while (pairs.hasRemaining()) {
                entryCount++;
                if (pairs.remaining() < 8) {
                    throw new c.c.a.a.MalformedSigningBlockException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
                }
                long entryLengthLong = pairs.getLong();
                // A length must cover at least the 4-byte id and must fit in an int.
                if (entryLengthLong < 4L || entryLengthLong > 2147483647L) {
                    throw new c.c.a.a.MalformedSigningBlockException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLengthLong);
                }
                int entryLength = (int) entryLengthLong;
                // The next entry starts right after this entry's length bytes. For example, with
                // the length read at position 0 and a value of 12, the next entry begins at 8 + 12
                // = 20.
                int nextEntryPosition = pairs.position() + entryLength;
                if (entryLength > pairs.remaining()) {
                    throw new c.c.a.a.MalformedSigningBlockException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLength
                            + ", available: " + pairs.remaining());
                }
                // The id is the first 4 bytes of the entry; the rest of the entry is the value.
                Integer id = pairs.getInt();
                entryLength -= 4;
                if (entryLength < 0) {
                    throw new IllegalArgumentException("size: " + entryLength);
                }
                int pairsLimit = pairs.limit();
                int pairsPosition = pairs.position();
                int valueEnd = entryLength + pairsPosition;
                if (valueEnd < pairsPosition || valueEnd > pairsLimit) {
                    throw new BufferUnderflowException();
                }
                ((Buffer) pairs).limit(valueEnd);
                ByteBuffer value;
                try {
                    // The value shares storage with the block buffer and is not copied, so changes
                    // to one show in the other.
                    value = pairs.slice();
                    value.order(pairs.order());
                    ((Buffer) pairs).position(valueEnd);
                } finally {
                    ((Buffer) pairs).limit(pairsLimit);
                }
                idValues.put(id, value);
                ((Buffer) pairs).position(nextEntryPosition);
            }
            return idValues;
        } catch (Throwable undeclared) {
            // Lets MalformedSigningBlockException and similar checked exceptions pass through
            // undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same search as findApkSigningBlock, but with its exceptions declared. readChannelId relies
     * on that to catch IOException and SigningBlockException as plain failures.
     */
    public static Pair<ByteBuffer, Long> findSigningBlockStrict(FileChannel channel) throws IOException, c.f.a.a.SigningBlockException {
        long fileSize = channel.size();
        if (fileSize < 22L) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxEocdStart = fileSize - 22L;
        long maxCommentLength = Math.min(maxEocdStart, 65535L);
        int commentLength = 0;
        // Same backward EOCD scan as findApkSigningBlock: one candidate position per assumed
        // comment length, accepted only when the stored comment length matches.
        while (true) {
            long expectedCommentLength = commentLength;
            if (expectedCommentLength > maxCommentLength) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdStart = maxEocdStart - expectedCommentLength;
            ByteBuffer magicBuffer = ByteBuffer.allocate(4);
            channel.position(eocdStart);
            channel.read(magicBuffer);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            magicBuffer.order(order);
            // EOCD 记录签名 0x06054b50
            if (magicBuffer.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                channel.position(eocdStart + 20L);
                channel.read(commentLengthBuffer);
                commentLengthBuffer.order(order);
                short actualCommentLength = commentLengthBuffer.getShort(0);
                if (actualCommentLength == commentLength) {
                    ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
                    offsetBuffer.order(order);
                    // This reads the 4-byte central directory offset, found 16 bytes into the EOCD
                    // record.
                    channel.position(channel.size() - actualCommentLength - 6L);
                    channel.read(offsetBuffer);
                    long centralDirOffset = offsetBuffer.getInt(0);
                    if (centralDirOffset < 32L) {
                        throw new c.f.a.a.SigningBlockException("APK too small for APK Signing Block. ZIP Central Directory offset: "
                                + centralDirOffset);
                    }
                    channel.position(centralDirOffset - 24L);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    channel.read(footer);
                    footer.order(order);
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new c.f.a.a.SigningBlockException("No APK Signing Block before ZIP Central Directory");
                    }
                    long sizeInFooter = footer.getLong(0);
                    if (sizeInFooter < footer.capacity() || sizeInFooter > 2147483639L) {
                        throw new c.f.a.a.SigningBlockException("APK Signing Block size out of range: " + sizeInFooter);
                    }
                    // The total size adds back the 8-byte header size field, matching the footer
                    // check above.
                    int totalSize = (int) (8L + sizeInFooter);
                    long blockOffset = centralDirOffset - totalSize;
                    if (blockOffset < 0L) {
                        throw new c.f.a.a.SigningBlockException("APK Signing Block offset out of range: " + blockOffset);
                    }
                    channel.position(blockOffset);
                    ByteBuffer block = ByteBuffer.allocate(totalSize);
                    channel.read(block);
                    block.order(order);
                    // The header and footer copies of the size must agree before the block is
                    // returned.
                    long sizeInHeader = block.getLong(0);
                    if (sizeInHeader != sizeInFooter) {
                        throw new c.f.a.a.SigningBlockException("APK Signing Block sizes in header and footer do not match: "
                                + sizeInHeader + " vs " + sizeInFooter);
                    }
                    Long offset = blockOffset;
                    return new Pair<>(block, offset);
                }
            }
            commentLength++;
        }
    }

    /**
     * Same parsing as parseApkSigningBlock, with SigningBlockException declared instead of thrown through
     * sneakyThrow.
     */
    public static Map<Integer, ByteBuffer> parseSigningBlockPairs(ByteBuffer buffer) throws c.f.a.a.SigningBlockException {
        // Requires little-endian order, which findSigningBlockStrict sets on the block it returns.
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        int pairsEnd = buffer.capacity() - 24;
        if (pairsEnd < 8) {
            throw new IllegalArgumentException("end < start: " + pairsEnd + " < " + 8);
        }
        int capacity = buffer.capacity();
        if (pairsEnd > buffer.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + pairsEnd + " > " + capacity);
        }
        // The caller's position and limit are restored in the finally block below.
        int originalLimit = buffer.limit();
        int originalPosition = buffer.position();
        int entryCount = 0;
        ByteBuffer pairs;
        try {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(pairsEnd);
            ((Buffer) buffer).position(8);
            pairs = buffer.slice();
            pairs.order(buffer.order());
        } finally {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(originalLimit);
            ((Buffer) buffer).position(originalPosition);
        }
        // A repeated id replaces the earlier value but keeps the earlier insertion position.
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new c.f.a.a.SigningBlockException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long entryLengthLong = pairs.getLong();
            // An entry length must include the 4-byte id and fit in an int.
            if (entryLengthLong < 4L || entryLengthLong > 2147483647L) {
                throw new c.f.a.a.SigningBlockException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLengthLong);
            }
            int entryLength = (int) entryLengthLong;
            int nextEntryPosition = pairs.position() + entryLength;
            if (entryLength > pairs.remaining()) {
                throw new c.f.a.a.SigningBlockException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLength
                        + ", available: " + pairs.remaining());
            }
            // After the id, the remaining length minus 4 bytes form the value.
            Integer id = pairs.getInt();
            entryLength -= 4;
            if (entryLength < 0) {
                throw new IllegalArgumentException("size: " + entryLength);
            }
            int pairsLimit = pairs.limit();
            int pairsPosition = pairs.position();
            int valueEnd = entryLength + pairsPosition;
            if (valueEnd < pairsPosition || valueEnd > pairsLimit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(valueEnd);
            ByteBuffer value;
            try {
                // The value is a slice over the block's storage, bounded by the temporary limit.
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(valueEnd);
            } finally {
                ((Buffer) pairs).limit(pairsLimit);
            }
            idValues.put(id, value);
            ((Buffer) pairs).position(nextEntryPosition);
        }
        return idValues;
    }

    /**
     * Returns the UTF-8 text stored under the channel entry. It returns null when the file can't
     * be read, has no signing block, or lacks that entry. Only IOException and SigningBlockException are caught;
     * other runtime exceptions from parsing reach the caller.
     */
    public static String readChannelId(File apkFile) {
        ByteBuffer apkSigningBlock = null;
        Map<Integer, ByteBuffer> idValues = null;
        RandomAccessFile apk = null;
        FileChannel fc = null;

        // Find the APK Signing Block. The block immediately precedes the Central Directory.
        try {
            // The file is opened read-only; the finally block below closes both the channel and
            // the file on every path, and ignores errors from closing.
            apk = new RandomAccessFile(apkFile, "r");
            fc = apk.getChannel();
            // Only the block buffer is used; its file offset in the second pair element is not
            // needed here.
            apkSigningBlock = findSigningBlockStrict(fc).first;
            idValues = parseSigningBlockPairs(apkSigningBlock);
        } catch (IOException e) {
            // Both declared failure kinds leave the map null, which makes the method return null.
            idValues = null;
        } catch (c.f.a.a.SigningBlockException e) {
            idValues = null;
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException ioe) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ioe) {
                }
            }
        }

        // channel id
        byte[] channelId = null;
        if (idValues != null) {
            // 渠道信息块的 ID
            ByteBuffer channelBuffer = idValues.get(1903654775);
            if (channelBuffer != null) {
                // to byte array
                byte[] array = channelBuffer.array();
                int arrayOffset = channelBuffer.arrayOffset();
                // Only the bytes between the slice's position and its limit are copied, not the
                // rest of the block.
                channelId = Arrays.copyOfRange(array,
                        arrayOffset + channelBuffer.position(), arrayOffset + channelBuffer.limit());
            }
        }

        String tChnlId = null;
        if (channelId != null) {
            try {
                // Invalid UTF-8 sequences are replaced during decoding rather than raising an
                // error.
                tChnlId = new String(channelId, "UTF-8");   // utf-8
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return tChnlId;
    }

    /**
     * 使用私钥分段解密
     *
     * @param encryptedData 已加密数据
     * @param privateKey    私钥(BASE64编码)
     */
    public static byte[] decryptWithPrivateKey(byte[] encryptedData, String privateKey) throws Exception {
        // privateKey is Base64 text whose decoded bytes must be a PKCS#8-encoded RSA private key,
        // or generatePrivate fails.
        byte[] keyBytes = app.crypto.Base64Codec.decode(privateKey);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        // The ciphertext is handled as a sequence of 256-byte RSA blocks, the block size of a
        // 2048-bit key; each block is decrypted on its own and the plaintexts are joined in order.
        int inputLen = encryptedData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // A 600-byte input is decrypted as chunks of 256, 256 and 88 bytes; a trailing chunk
            // that is not a full RSA block makes doFinal throw.
            if (inputLen - offSet > 256) {
                cache = cipher.doFinal(encryptedData, offSet, 256);
            } else {
                cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The next chunk's offset is derived from the chunk count, so every chunk but the last
            // is exactly 256 bytes.
            offSet = i * 256;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }

    /**
     * Deletes children depth-first, and stops and returns false at the first child that cannot be
     * deleted, so later siblings and the directory itself are left in place. A plain file is
     * deleted directly.
     */
    public static boolean deleteRecursively(File dir) {
        if ((dir != null) && (dir.isDirectory())) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A directory can be deleted only once it is empty, which is why children go first.
        return dir.delete();
    }

    /**
     * Results are ignored, so a partly cleared cache is not reported.
     */
    public static void clearCaches(Context context) {
        deleteRecursively(context.getCacheDir());
        String ex_cache = Environment.getExternalStorageState();
        // The external cache is cleared only while external storage is mounted.
        if (ex_cache.equals(android.os.Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }

    }

    /**
     * 计算裁剪位置
     */
    public static Rect computeCropRect(Size size, AspectRatio targetRatio) {
        // Returns the largest centered rectangle in the source size that has the target aspect
        // ratio, cutting equal margins from both sides of the dimension that is too long.
        int srcWidth = size.getWidth();
        int srcHeight = size.getHeight();
        float srcRatio = AspectRatio.of(size.getWidth(), size.getHeight()).toFloat();
        float targetRatioValue = targetRatio.toFloat();
        // Ratios within 0.0005 of each other count as equal and the full frame is kept, so
        // rounding noise does not cause a one-pixel crop.
        if (Math.abs(targetRatioValue - srcRatio) <= 0.0005f) {
            // Already a perfect match!
            return new Rect(0, 0, srcWidth, srcHeight);
        } else if (srcRatio > targetRatioValue) {
            // Larger ratio - width must be cropped
            int validWidth = Math.round(targetRatioValue * srcHeight);
            // 4000x3000 cropped to 1:1: validWidth is 3000, the margin is 500, and the result is
            // Rect(500, 0, 3500, 3000).
            float marginPercent = (float) (srcWidth - validWidth) / 2;
            int margin = Math.round(marginPercent);
            return new Rect(margin, 0, margin + validWidth, srcHeight);
        } else {
            // Smaller ratio - height must be cropped
            int validHeight = Math.round(((float) srcWidth) / targetRatio.toFloat());
            // 3000x4000 cropped to 16:9: validHeight is round(3000 / 1.7778) = 1688, the offset is
            // 1156, and the result is Rect(0, 1156, 3000, 2844).
            float heightPercent = (float) (srcHeight - validHeight) / 2;
            int offset = Math.round(heightPercent);
            return new Rect(0, offset, srcWidth, offset + validHeight);
        }
    }

    /**
     * 基础背景色列表，position 为 "1" 时选中第二个颜色
     */
    public static List<ColorBean> getBaseColorList(String position) {
        // Builds six entries in a fixed order; only the second can be marked selected, and any
        // position other than "1", including null, leaves all six unselected.
        List<ColorBean> colorBeanList = new ArrayList<>();
        ColorBean colorBean1 = new ColorBean(R.drawable.bg_base_color1, new BackgroundColorBean("basecolor1", 16711680, 16711680), false);
        colorBeanList.add(colorBean1);
        if ("1".equals(position)){
            ColorBean colorBean2 = new ColorBean(R.drawable.bg_base_color2, new BackgroundColorBean("basecolor2", 4427483, 4427483), true);
            colorBeanList.add(colorBean2);
        }else{
            ColorBean colorBean2 = new ColorBean(R.drawable.bg_base_color2, new BackgroundColorBean("basecolor2", 4427483, 4427483), false);
            colorBeanList.add(colorBean2);
        }
        ColorBean colorBean3 = new ColorBean(R.drawable.bg_base_color3, new BackgroundColorBean("basecolor3", 16777215, 16777215), false);
        colorBeanList.add(colorBean3);
        ColorBean colorBean4 = new ColorBean(R.drawable.bg_base_color4, new BackgroundColorBean("basecolor4", 6731250, 13363451), false);
        colorBeanList.add(colorBean4);
        ColorBean colorBean5 = new ColorBean(R.drawable.bg_base_color5, new BackgroundColorBean("basecolor5", 10231577, 10231577), false);
        colorBeanList.add(colorBean5);
        ColorBean colorBean6 = new ColorBean(R.drawable.bg_base_color6, new BackgroundColorBean("basecolor6", 2766939, 2766939), false);
        colorBeanList.add(colorBean6);

        return colorBeanList;
    }

    //应该有个默认带过来的颜色
    public static List<BackgroundColorBean> getDefaultBackgroundColors() {
        // A single-element list holding the second base color with the same values used in
        // getBaseColorList.
        List<BackgroundColorBean> colors = new ArrayList<>();

        colors.add(new BackgroundColorBean("basecolor2", 4427483, 4427483));
        return colors;
    }

    //排除选中色的背景色列表
    public static List<BackgroundColorBean> getBackgroundColorsExcluding(String type) {
        // A known base color name yields the other five in base order; null or any other string
        // yields all six. The int values here match findBackgroundColorByName, not
        // findBackgroundColorByKeyword.
        List<BackgroundColorBean> colors = new ArrayList<>();
        if ("basecolor1".equals(type)) {
            colors.add(new BackgroundColorBean("basecolor2", -12349733, -12349733));
            colors.add(new BackgroundColorBean("basecolor3", -1, -1));
            colors.add(new BackgroundColorBean("basecolor4", -10045966, -3413765));
            colors.add(new BackgroundColorBean("basecolor5", -6545639, -6545639));
            colors.add(new BackgroundColorBean("basecolor6", -14010277, -14010277));
        } else if ("basecolor2".equals(type)) {
            colors.add(new BackgroundColorBean("basecolor1", -65536, -65536));
            colors.add(new BackgroundColorBean("basecolor3", -1, -1));
            colors.add(new BackgroundColorBean("basecolor4", -10045966, -3413765));
            colors.add(new BackgroundColorBean("basecolor5", -6545639, -6545639));
            colors.add(new BackgroundColorBean("basecolor6", -14010277, -14010277));
        } else if ("basecolor3".equals(type)) {
            colors.add(new BackgroundColorBean("basecolor1", -65536, -65536));
            colors.add(new BackgroundColorBean("basecolor2", -12349733, -12349733));
            colors.add(new BackgroundColorBean("basecolor4", -10045966, -3413765));
            colors.add(new BackgroundColorBean("basecolor5", -6545639, -6545639));
            colors.add(new BackgroundColorBean("basecolor6", -14010277, -14010277));
        } else if ("basecolor4".equals(type)) {
            colors.add(new BackgroundColorBean("basecolor1", -65536, -65536));
            colors.add(new BackgroundColorBean("basecolor2", -12349733, -12349733));
            colors.add(new BackgroundColorBean("basecolor3", -1, -1));
            colors.add(new BackgroundColorBean("basecolor5", -6545639, -6545639));
            colors.add(new BackgroundColorBean("basecolor6", -14010277, -14010277));
        } else if ("basecolor5".equals(type)) {
            colors.add(new BackgroundColorBean("basecolor1", -65536, -65536));
            colors.add(new BackgroundColorBean("basecolor2", -12349733, -12349733));
            colors.add(new BackgroundColorBean("basecolor3", -1, -1));
            colors.add(new BackgroundColorBean("basecolor4", -10045966, -3413765));
            colors.add(new BackgroundColorBean("basecolor6", -14010277, -14010277));
        }else if ("basecolor6".equals(type)) {
            colors.add(new BackgroundColorBean("basecolor1", -65536, -65536));
            colors.add(new BackgroundColorBean("basecolor2", -12349733, -12349733));
            colors.add(new BackgroundColorBean("basecolor3", -1, -1));
            colors.add(new BackgroundColorBean("basecolor4", -10045966, -3413765));
            colors.add(new BackgroundColorBean("basecolor5", -6545639, -6545639));
        }else {
            colors.add(new BackgroundColorBean("basecolor1", -65536, -65536));
            colors.add(new BackgroundColorBean("basecolor2", -12349733, -12349733));
            colors.add(new BackgroundColorBean("basecolor3", -1, -1));
            colors.add(new BackgroundColorBean("basecolor4", -10045966, -3413765));
            colors.add(new BackgroundColorBean("basecolor5", -6545639, -6545639));
            colors.add(new BackgroundColorBean("basecolor6", -14010277, -14010277));
        }

        return colors;
    }

    public static FairLevel createFairLevel(double value1,
                                            double value2,
                                            double value3,
                                            double value4,
                                            double value5,
                                            double value6,
                                            double value7) {
        // Returns null only when all seven values are zero or negative; if any one is positive, a
        // level is built.
        if (value1 <= 0 && value2 <= 0 && value3 <= 0
                && value4 <= 0 && value5 <= 0 && value6 <= 0 && value7 <= 0) {
            return null;
        }
        // Each value is divided by 10, so 35 becomes 3.5.
        FairLevel fairLevel = new FairLevel(value1 / 10f,
                value2 / 10f,
                value3 / 10f,
                value4 / 10f,
                value5 / 10f,
                value6 / 10f,
                value7 / 10f);
        return fairLevel;
    }

    public static FairLevel2 createFairLevel2(double value1,
                                             double value2,
                                             double value3,
                                             double value4,
                                             double value5,
                                             double value6,
                                             double value7) {
        if (value1 <= 0 && value2 <= 0 && value3 <= 0
                && value4 <= 0 && value5 <= 0 && value6 <= 0 && value7 <= 0) {
            return null;
        }
        // The cast binds before the division, so the fraction is dropped first and the division is
        // then an integer one: 7.9 becomes 7 and then 3.
        FairLevel2 fairLevel = new FairLevel2((int) value1 / 2,
                (int) value2 / 2,
                (int) value3 / 2,
                (int) value4 / 2,
                (int) value5 / 2,
                (int) value6 / 2,
                (int) value7 / 2);
        return fairLevel;
    }

    //根据关键字生成背景色
    public static BackgroundColorBean findBackgroundColorByKeyword(String keyword) {
        // Null or empty input falls back to the first base color, the same as an unmatched keyword
        // at the end.
        if (TextUtils.isEmpty(keyword)) {
            return new BackgroundColorBean("basecolor1", 16711680, 16711680);
        }
        // The keyword is lowercased and matched by substring, and the first match in this order
        // wins, so "BaseColor10" matches basecolor1. The ints returned here are not the same as
        // findBackgroundColorByName's for the same names.
        if (keyword.toLowerCase().contains("basecolor1")) {
            return new BackgroundColorBean("basecolor1", 16711680, 16711680);
        } else if (keyword.toLowerCase().contains("basecolor2")) {
            return new BackgroundColorBean("basecolor2", 4427483, 4427483);
        } else if (keyword.toLowerCase().contains("basecolor3")) {
            return new BackgroundColorBean("basecolor3", 16777215, 16777215);
        } else if (keyword.toLowerCase().contains("basecolor4")) {
            return new BackgroundColorBean("basecolor4", 6731250, 13363451);
        } else if (keyword.toLowerCase().contains("basecolor5")) {
            return new BackgroundColorBean("basecolor5", 10231577, 10231577);
        } else if (keyword.toLowerCase().contains("basecolor6")) {
            return new BackgroundColorBean("basecolor6", 2766939, 2766939);
        } else if (keyword.toLowerCase().contains("highcolor1")) {
            return new BackgroundColorBean("highcolor1", 2701386, 5531777);
        } else if (keyword.toLowerCase().contains("highcolor2")) {
            return new BackgroundColorBean("highcolor2", 10066329, 16777215);
        } else if (keyword.toLowerCase().contains("highcolor3")) {
            return new BackgroundColorBean("highcolor3", 2507864, 6392486);
        } else if (keyword.toLowerCase().contains("highcolor4")) {
            return new BackgroundColorBean("highcolor4", 8821682, 12504797);
        } else if (keyword.toLowerCase().contains("highcolor5")) {
            return new BackgroundColorBean("highcolor5", 10980728, 16376267);
        } else if (keyword.toLowerCase().contains("highcolor6")) {
            return new BackgroundColorBean("highcolor6", 7280416, 11089734);
        } else if (keyword.toLowerCase().contains("candycolor1")) {
            return new BackgroundColorBean("candycolor1", 16636671, 16636671);
        } else if (keyword.toLowerCase().contains("candycolor2")) {
            return new BackgroundColorBean("candycolor2", 16578508, 16578508);
        } else if (keyword.toLowerCase().contains("candycolor3")) {
            return new BackgroundColorBean("candycolor3", 13427414, 13427414);
        } else if (keyword.toLowerCase().contains("candycolor4")) {
            return new BackgroundColorBean("candycolor4", 13166310, 13166310);
        } else if (keyword.toLowerCase().contains("candycolor5")) {
            return new BackgroundColorBean("candycolor5", 13884658, 13884658);
        } else if (keyword.toLowerCase().contains("candycolor6")) {
            return new BackgroundColorBean("candycolor6", 14931953, 14931953);
        }
        return new BackgroundColorBean("basecolor1", 16711680, 16711680);
    }

    //根据名称生成背景色
    public static BackgroundColorBean findBackgroundColorByName(String name) {
        // Names must match exactly, including case; anything else, null included, gets the
        // basecolor1 entry.
        if ("basecolor1".equals(name)) {
            return new BackgroundColorBean("basecolor1", -65536, -65536);
        } else if ("basecolor2".equals(name)) {
            return new BackgroundColorBean("basecolor2", -12349733, -12349733);
        } else if ("basecolor3".equals(name)) {
            return new BackgroundColorBean("basecolor3", -1, -1);
        } else if ("basecolor4".equals(name)) {
            return new BackgroundColorBean("basecolor4", -10045966, -3413765);
        } else if ("basecolor5".equals(name)) {
            return new BackgroundColorBean("basecolor5", -6545639, -6545639);
        } else if ("basecolor6".equals(name)) {
            return new BackgroundColorBean("basecolor6", -14010277, -14010277);
        } else if ("highcolor1".equals(name)) {
            return new BackgroundColorBean("highcolor1", -14075830, -11245439);
        } else if ("highcolor2".equals(name)) {
            return new BackgroundColorBean("highcolor2", -6710887, -1);
        } else if ("highcolor3".equals(name)) {
            return new BackgroundColorBean("highcolor3", -14269352, -10384730);
        } else if ("highcolor4".equals(name)) {
            return new BackgroundColorBean("highcolor4", -7955534, -4272419);
        } else if ("highcolor5".equals(name)) {
            return new BackgroundColorBean("highcolor5", -5796488, -400949);
        } else if ("highcolor6".equals(name)) {
            return new BackgroundColorBean("highcolor6", -9496800, -5687482);
        } else if ("candycolor1".equals(name)) {
            return new BackgroundColorBean("candycolor1", -140545, -140545);
        } else if ("candycolor2".equals(name)) {
            return new BackgroundColorBean("candycolor2", -198708, -198708);
        } else if ("candycolor3".equals(name)) {
            return new BackgroundColorBean("candycolor3", -3349802, -3349802);
        } else if ("candycolor4".equals(name)) {
            return new BackgroundColorBean("candycolor4", -3610906, -3610906);
        } else if ("candycolor5".equals(name)) {
            return new BackgroundColorBean("candycolor5", -2892558, -2892558);
        } else if ("candycolor6".equals(name)) {
            return new BackgroundColorBean("candycolor6", -1845263, -1845263);
        }
        return new BackgroundColorBean("basecolor1", -65536, -65536);
    }

    // 取自身或第一个子 View 链上的 TextView
    public static TextView findFirstTextView(View view) {
        // Only the first child at each level is followed, so a TextView in a later sibling is not
        // found.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // An empty ViewGroup returns null for child 0, and the next call returns null because
            // null is not an instance of either type.
            return findFirstTextView(((ViewGroup) view).getChildAt(0));
        }
        return null;
    }

    public static void applyViewHeight(View... views) {
        for (int i = 0; i < views.length; i++) {
            // Every view must already have layout parameters; the new height is applied on the
            // next layout pass.
            views[i].getLayoutParams().height = viewHeight;
        }
    }

    public static final FloatBuffer createFloatBuffer(int size) {
        // Allocates 4 bytes per float in native byte order, as direct memory, so size 8 gives 32
        // bytes, that is 8 floats.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(size * 4 * 1).order(ByteOrder.nativeOrder());
        ((Buffer) byteBuffer).limit(byteBuffer.capacity());
        Intrinsics.checkNotNullExpressionValue(byteBuffer,
                "allocateDirect(size * Egloo.SIZE_OF_BYTE)\n        .order(ByteOrder.nativeOrder())\n        .also { it.limit(it.capacity()) }");
        // The float view covers the whole byte buffer, so its capacity equals size.
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(floatBuffer, "byteBuffer(size * Egloo.SIZE_OF_FLOAT).asFloatBuffer()");
        return floatBuffer;
    }

    /**
     * The sRGB decoding curve: the linear segment below 0.04045 and the 2.4 power law above it map
     * a 0..1 channel to linear light.
     */
    static float srgbToLinear(float c) {
        if (c <= 0.04045f) {
            return c / 12.92f;
        } else {
            return (float) Math.pow((c + 0.055f) / 1.055f, 2.4f); // 公式
        }
    }

    /**
     * Inverse of srgbToLinear, with the segment switch at 0.0031308.
     */
    static float linearToSrgb(float c) {
        if (c <= 0.0031308f) {
            return c * 12.92f;
        } else {
            return (float) (Math.pow(c, 1.0f / 2.4f) * 1.055f - 0.055f); // 公式
        }
    }

    // 颜色渐变
    public static int blendColors(float secondColorSide, int color1, int color2) {
        // Equal colors return at once, so the float round trip cannot shift them by a rounding
        // step.
        if (color1 == color2) {
            return color1;
        }

        // RGB channels are converted to linear light before interpolation, while alpha is
        // interpolated directly. A factor of 0 gives color1 and 1 gives color2.
        float r1 = srgbToLinear(((color1 >> 16) & 0xff) / 255f);
        float g1 = srgbToLinear(((color1 >> 8) & 0xff) / 255f);
        float b1 = srgbToLinear((color1 & 0xff) / 255f);
        float a1 = ((color1 >> 24) & 0xff) / 255f;

        float r2 = srgbToLinear(((color2 >> 16) & 0xff) / 255f);
        float g2 = srgbToLinear(((color2 >> 8) & 0xff) / 255f);
        float b2 = srgbToLinear((color2 & 0xff) / 255f);
        float a2 = ((color2 >> 24) & 0xff) / 255f;

        // 在线性空间中按比例插值
        float a = (a2 - a1) * secondColorSide + a1;
        float r = (r2 - r1) * secondColorSide + r1;
        float g = (g2 - g1) * secondColorSide + g1;
        float b = (b2 - b1) * secondColorSide + b1;

        // Halfway between opaque black and white, linear 0.5 encodes back to about 0.735, so each
        // channel becomes 188 rather than 128.
        return (Math.round(a * 255f) << 24)
                | (Math.round(linearToSrgb(r) * 255f) << 16)
                | (Math.round(linearToSrgb(g) * 255f) << 8)
                | Math.round(linearToSrgb(b) * 255f);
    }

    public static <V> boolean isNullOrEmpty(Collection<V> collection) {
        // Null and size zero are treated alike.
        return collection == null || collection.size() == 0;
    }

    // 以下是调用方使用的其他名称，各自转到上面的同一实现

    public static String getCurrentTime(TimeFormat aFormat) {
        return formatCurrentTime(aFormat);
    }

    public static String formatTime(long time, TimeFormat aFormat) {
        return formatCurrentTime(time, aFormat);
    }

    public static ArrayList<Uri> shareImages(Activity aCtx, List<String> imagePaths, int appType, int requestCode) {
        return shareImagesToApp(aCtx, imagePaths, appType, requestCode);
    }

    /**
     * 用 Base64 文本形式的 PKCS#8 私钥解密 RSA 数据
     */
    public static byte[] DecryptRSAKey(byte[] data, String privateKeyBase64) throws Exception {
        return decryptWithPrivateKey(data, privateKeyBase64);
    }

    public static List<BackgroundColorBean> getDefaultColors() {
        return getDefaultBackgroundColors();
    }

    public static BackgroundColorBean getColorByName(String name) {
        return findBackgroundColorByName(name);
    }

    public static BackgroundColorBean findColor(String name) {
        return findBackgroundColorByName(name);
    }

    public static List<BackgroundColorBean> findColors(String type) {
        // Despite its name, this returns the list that leaves out the named color, not a search
        // result.
        return getBackgroundColorsExcluding(type);
    }

    public static <T> List<T> emptyList() {
        // Each call returns a new mutable list, so callers may add to it.
        return new ArrayList<>();
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, so a checked throwable leaves the method
        // undeclared; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the image-processing service behind passthrough and division. Each key answers
 * in the shape the app reads, with the uploaded picture or a plain transform of it:
 * key 0 (check): the picture fitted to the spec with the background cut out; file_name = its URL.
 * key 1 and 5 (result): that picture with its background transparent (the app paints the chosen
 * colour in itself), and a 6-inch print sheet on the asked colour; no big picture (big_pic_url
 * empty), so the app asks key 3 for its HD picture at the size it wants.
 * key 2 (clothes): a plain jacket shape drawn on, plus watermarked and print versions.
 * key 3 (local beauty): the cut-out at the asked size, watermarked, and its mask as Base64 PNG.
 * division: the picture with its background made transparent.
 */
final class ImageWork {
    private ImageWork() {
    }

    /** Size, dpi and background colours remembered for a prepared picture (by URL path). */
    private static final class Prep {
        int start = 0xFFFFFF;
        int end = 0xFFFFFF;
        int widthMm;
        int heightMm;
        int dpi = 300;
    }

    private static final Map<String, Prep> PREPARED = new LinkedHashMap<>();

    static void reset() {
        synchronized (PREPARED) {
            PREPARED.clear();
        }
    }

    private static void remember(String url, Prep prep) {
        synchronized (PREPARED) {
            PREPARED.put(Storage.pathOf(url), prep);
        }
    }

    private static Prep recall(String ref) {
        synchronized (PREPARED) {
            Prep p = PREPARED.get(Storage.pathOf(ref));
            return p != null ? p : new Prep();
        }
    }

    private static Map<String, Object> fail(int code, String error) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("error", error);
        return m;
    }

    static Object passThrough(Call c) throws ApiError {
        String key = c.s("key");
        String data = c.p.get("data") == null ? "" : c.p.get("data");
        JsonObject req = null;
        try {
            JsonElement e = JsonParser.parseString(data);
            if (e.isJsonObject()) {
                req = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // data is a plain reference, not JSON
        }
        if (req == null) {
            req = new JsonObject();
            req.addProperty("file", data);
        }
        switch (key) {
            case "0":
                return check(req, c.base);
            case "1":
            case "5":
                return result(req, c.base);
            case "2":
                return clothes(req, c.base);
            case "3":
                return localBeauty(req, c.base);
            default:
                throw new ApiError("3004", "不支持的处理类型 key=" + key);
        }
    }

    /** The picture a request names: "file", else any string field that points at a stored object. */
    private static String fileRef(JsonObject req) {
        if (req.has("file") && req.get("file").isJsonPrimitive() && Storage.resolve(req.get("file").getAsString()) != null) {
            return req.get("file").getAsString();
        }
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                    && Storage.resolve(e.getValue().getAsString()) != null) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Target size and dpi: explicit width_px/height_px/ppi, else those of spec_id. */
    private static Prep sizeOf(JsonObject req, int[] wh) {
        Prep prep = new Prep();
        JsonObject spec = StubServer.catalogue.spec(intOf(req, "spec_id"));
        wh[0] = intOf(req, "width_px");
        wh[1] = intOf(req, "height_px");
        prep.dpi = intOf(req, "ppi");
        if (spec != null) {
            if (wh[0] <= 0 || wh[1] <= 0) {
                wh[0] = spec.get("widthpx").getAsInt();
                wh[1] = spec.get("heightpx").getAsInt();
            }
            if (prep.dpi <= 0) {
                prep.dpi = spec.get("ppi").getAsInt();
            }
        }
        if (prep.dpi <= 0) {
            prep.dpi = 300;
        }
        if (wh[0] > 0 && wh[1] > 0) {
            prep.widthMm = (int) Math.round(wh[0] * 25.4 / prep.dpi);
            prep.heightMm = (int) Math.round(wh[1] * 25.4 / prep.dpi);
        }
        if (req.has("background_color") && req.get("background_color").isJsonArray()) {
            JsonArray colors = req.getAsJsonArray("background_color");
            if (colors.size() > 0 && colors.get(0).isJsonObject()) {
                JsonObject col = colors.get(0).getAsJsonObject();
                prep.start = intOf(col, "start_color") & 0xFFFFFF;
                prep.end = col.has("enc_color") ? intOf(col, "enc_color") & 0xFFFFFF : prep.start;
            }
        }
        return prep;
    }

    private static Map<String, Object> check(JsonObject req, String base) {
        String ref = fileRef(req);
        BufferedImage src = ref == null ? null : Images.read(Storage.resolve(ref));
        if (src == null) {
            return fail(400, "找不到上传的照片");
        }
        if (src.getWidth() < 50 || src.getHeight() < 50) {
            Map<String, Object> m = fail(400, "照片分辨率太低");
            List<Map<String, Object>> not = new ArrayList<>();
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("check_param", "px_and_mm");
            n.put("check_value", 0);
            n.put("param_message", "照片分辨率太低");
            not.add(n);
            m.put("not_check_result", not);
            return m;
        }
        int[] wh = new int[2];
        Prep prep = sizeOf(req, wh);
        BufferedImage cut = Images.cutout(Images.fit(src, wh[0], wh[1]));
        String url = Storage.putResult("check", Images.png(cut), base);
        remember(url, prep);
        Map<String, Object> result = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        names.add(url);
        result.put("file_name", names);
        result.put("is_print", 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("error", "");
        m.put("result", result);
        m.put("not_check_result", new ArrayList<>());
        return m;
    }

    /** MakeResultResponse {data: {code, big_pic_url, file_name, file_name_list}}. */
    private static Map<String, Object> result(JsonObject req, String base) {
        String ref = fileRef(req);
        BufferedImage src = ref == null ? null : Images.read(Storage.resolve(ref));
        Map<String, Object> data = new LinkedHashMap<>();
        if (src == null) {
            data.put("code", 400);
            data.put("big_pic_url", "");
            data.put("file_name", "");
            data.put("file_name_list", "");
        } else {
            Prep prep = recall(ref);
            BufferedImage photo = Images.fillBackground(src, prep.start, prep.end);
            String url = Storage.putResult("result", Images.png(Images.cutout(src)), base);
            String sheet = Storage.putResult("print", Images.jpeg(Images.printSheet(photo, prep.widthMm, prep.heightMm, prep.dpi)), base);
            remember(url, prep);
            data.put("code", 200);
            data.put("big_pic_url", "");
            data.put("file_name", url);
            data.put("file_name_list", sheet);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        return m;
    }

    /** ChangeClothesResponse. */
    private static Map<String, Object> clothes(JsonObject req, String base) {
        String ref = fileRef(req);
        BufferedImage src = ref == null ? null : Images.read(Storage.resolve(ref));
        if (src == null) {
            return fail(400, "找不到上传的照片");
        }
        String name = req.has("clothes") && req.get("clothes").isJsonPrimitive() ? req.get("clothes").getAsString() : "";
        String color = StubServer.catalogue.clothesColor(name);
        if (color == null) {
            return fail(400, "没有这款服装");
        }
        int[] wh = new int[2];
        Prep prep = sizeOf(req, wh);
        BufferedImage dressed = Images.dress(Images.cutout(Images.fit(src, wh[0], wh[1])), Images.parseColor(color, Color.DARK_GRAY));
        String finalUrl = Storage.putResult("clothes", Images.png(dressed), base);
        remember(finalUrl, prep);
        String wmUrl = Storage.putResult("clothes_wm", Images.png(Images.watermark(dressed)), base);
        BufferedImage filled = Images.fillBackground(dressed, prep.start, prep.end);
        BufferedImage sheet = Images.printSheet(filled, prep.widthMm, prep.heightMm, prep.dpi);
        String printUrl = Storage.putResult("clothes_print", Images.jpeg(sheet), base);
        String printWmUrl = Storage.putResult("clothes_print_wm", Images.jpeg(Images.watermark(sheet)), base);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("error", "");
        m.put("big_pic_wm_url", wmUrl);
        m.put("final_pic_name", list(finalUrl));
        m.put("print_pic_name", list(printUrl));
        m.put("wm_pic_url", list(wmUrl));
        m.put("print_wm_pic_url", list(printWmUrl));
        m.put("origin_pic_name", ref);
        m.put("source_file", ref);
        m.put("one_sheet_num", Images.copiesPerSheet(prep.widthMm, prep.heightMm));
        return m;
    }

    /** LocalBeautyResponse {code, error, result: {beauty_intermediate_result, img_wm_url, file_name}}. */
    private static Map<String, Object> localBeauty(JsonObject req, String base) {
        String ref = fileRef(req);
        BufferedImage src = ref == null ? null : Images.read(Storage.resolve(ref));
        if (src == null) {
            return fail(400, "找不到上传的照片");
        }
        int[] wh = new int[2];
        Prep prep = sizeOf(req, wh);
        if (req.has("size") && req.get("size").isJsonArray() && req.getAsJsonArray("size").size() >= 2) {
            wh[0] = req.getAsJsonArray("size").get(0).getAsInt();
            wh[1] = req.getAsJsonArray("size").get(1).getAsInt();
        }
        BufferedImage fitted = Images.fit(src, wh[0], wh[1]);
        BufferedImage cut = Images.cutout(fitted);
        String fileUrl = Storage.putResult("beauty", Images.png(cut), base);
        remember(fileUrl, prep);
        String wmUrl = Storage.putResult("beauty_wm", Images.png(Images.watermark(cut)), base);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("beauty_intermediate_result", Base64.getEncoder().encodeToString(Images.png(Images.mask(fitted))));
        result.put("img_wm_url", wmUrl);
        result.put("file_name", fileUrl);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("error", "");
        m.put("result", result);
        return m;
    }

    /** division{imageurl}: {resurl} of the picture with a transparent background. */
    static Object division(Call c) throws ApiError {
        BufferedImage src = Images.read(Storage.resolve(c.s("imageurl")));
        if (src == null) {
            throw new ApiError("4001", "找不到图片");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resurl", Storage.putResult("division", Images.png(Images.cutout(src)), c.base));
        return m;
    }

    private static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        l.add(s);
        return l;
    }
}

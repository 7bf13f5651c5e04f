package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The catalogue answers (banners, home data, specs, spec details, search, clothes, regions) and
 * the user's own records: shipping addresses, the album of pictures and orders.
 */
final class ShopApi {
    private ShopApi() {
    }

    // ---------------------------------------------------------------- catalogue

    static Object banners(Call c) {
        return StubServer.catalogue.banners(c.s("type"), c.base);
    }

    static Object homeData(Call c) {
        Catalogue cat = StubServer.catalogue;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("proplist", cat.proplist(c.base));
        m.put("hotlist", cat.specList(cat.data.getAsJsonArray("hotlist")));
        return m;
    }

    static Object specCategories(Call c) {
        return StubServer.catalogue.categories(c.base);
    }

    static Object specDetails(Call c) throws ApiError {
        JsonObject spec = StubServer.catalogue.spec(c.i("specid", -1));
        if (spec == null) {
            throw new ApiError("3001", "规格不存在");
        }
        return StubServer.catalogue.specDetails(spec, StubServer.gson);
    }

    static Object hotSearch(Call c) {
        List<String> words = new ArrayList<>();
        for (JsonElement e : StubServer.catalogue.data.getAsJsonArray("hotsearch")) {
            words.add(e.getAsString());
        }
        return words;
    }

    static Object searchSpec(Call c) {
        return StubServer.catalogue.search(c.s("keyword"));
    }

    static Object clothes(Call c) {
        return StubServer.catalogue.clothes(c.base);
    }

    static Object region(Call c) {
        return StubServer.catalogue.region(c.s("provincecode"), c.s("citycode"));
    }

    // ---------------------------------------------------------------- helpers

    /** Ids sent as "a,b,c" or as a JSON array. */
    static Set<String> ids(String text) {
        Set<String> set = new LinkedHashSet<>();
        text = text.trim();
        if (text.startsWith("[")) {
            try {
                for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                    set.add(e.getAsString().trim());
                }
                return set;
            } catch (RuntimeException ignored) {
                // not JSON after all: fall through to the comma list
            }
        }
        for (String s : text.replace("[", "").replace("]", "").replace("\"", "").split("[,;\\s]+")) {
            if (!s.isEmpty()) {
                set.add(s);
            }
        }
        return set;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static int toInt(Object o, int def) {
        try {
            return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static <T> Map<String, Object> page(List<T> all, Call c, java.util.function.Function<T, Map<String, Object>> view) {
        int page = Math.max(1, c.i("page", 1));
        int rows = c.i("rows", 10);
        if (rows <= 0) {
            rows = 10;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            list.add(view.apply(all.get(i)));
        }
        boolean last = page * rows >= all.size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total", all.size());
        m.put("isLastPage", last);
        m.put("lastPage", last);
        return m;
    }

    // ---------------------------------------------------------------- addresses

    static Object queryAddress(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = AccountApi.user(c);
            List<State.Address> list = new ArrayList<>();
            for (State.Address a : st.addresses.values()) {
                if (u.uid.equals(a.uid)) {
                    list.add(a);
                }
            }
            list.sort(Comparator.comparing((State.Address a) -> !"1".equals(a.f.get("isdefault")))
                    .thenComparing(a -> -a.ctime));
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Address a : list) {
                out.add(new LinkedHashMap<>(a.f));
            }
            return out;
        }
    }

    /** Adds (no addressid) or edits an address; isdefault "1" makes it the only default. */
    static Object manageAddress(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = AccountApi.user(c);
            String id = c.s("addressid");
            State.Address a;
            if (id.isEmpty()) {
                for (String k : new String[]{"people", "phonenum", "location", "address"}) {
                    if (c.s(k).isEmpty()) {
                        throw new ApiError("3004", "请填写完整的收货信息");
                    }
                }
                a = new State.Address();
                a.uid = u.uid;
                a.ctime = System.currentTimeMillis();
                a.f.put("addressid", st.nextId("A"));
                for (String k : new String[]{"people", "phonenum", "location", "address"}) {
                    a.f.put(k, c.s(k));
                }
                a.f.put("isdefault", "0");
                boolean first = st.addresses.values().stream().noneMatch(x -> u.uid.equals(x.uid));
                st.addresses.put((String) a.f.get("addressid"), a);
                if (first) {
                    a.f.put("isdefault", "1");
                }
            } else {
                a = st.addresses.get(id);
                if (a == null || !u.uid.equals(a.uid)) {
                    throw new ApiError("3003", "地址不存在");
                }
                for (String k : new String[]{"people", "phonenum", "location", "address"}) {
                    if (!c.s(k).isEmpty()) {
                        a.f.put(k, c.s(k));
                    }
                }
                if ("0".equals(c.s("isdefault"))) {
                    a.f.put("isdefault", "0");
                }
            }
            if ("1".equals(c.s("isdefault"))) {
                for (State.Address x : st.addresses.values()) {
                    if (u.uid.equals(x.uid)) {
                        x.f.put("isdefault", x == a ? "1" : "0");
                    }
                }
            }
            return new LinkedHashMap<>(a.f);
        }
    }

    static Object deleteAddress(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = AccountApi.user(c);
            boolean hadDefault = false;
            for (String id : ids(c.s("addressids"))) {
                State.Address a = st.addresses.get(id);
                if (a != null && u.uid.equals(a.uid)) {
                    hadDefault |= "1".equals(a.f.get("isdefault"));
                    st.addresses.remove(id);
                }
            }
            if (hadDefault) {
                st.addresses.values().stream().filter(x -> u.uid.equals(x.uid))
                        .max(Comparator.comparingLong(x -> x.ctime))
                        .ifPresent(x -> x.f.put("isdefault", "1"));
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- album

    /** The album belongs to the signed-in user, or to the device before sign-in. */
    static String owner(Call c) throws ApiError {
        if (StubServer.state.users.containsKey(c.uid())) {
            return c.uid();
        }
        if (!c.s("did").isEmpty()) {
            return "d:" + c.s("did");
        }
        throw new ApiError("2001", "请先登录");
    }

    private static final String[] PIC_FIELDS = {"picname", "sourceurl", "noclourl", "resurl", "nolisturl", "listurl",
            "wmurl", "clothes", "size", "px", "fairlevel", "bgcolor", "wmident", "customspec", "exttype", "iscolors"};

    /** Saves a new picture (no picid) or updates one; answers the AlbumResponse. */
    static Object managePic(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            String owner = owner(c);
            String picid = c.s("picid");
            State.Pic pic;
            if (picid.isEmpty()) {
                pic = new State.Pic();
                pic.owner = owner;
                pic.ctime = System.currentTimeMillis();
                pic.f.put("picid", st.nextId("P"));
                for (String k : PIC_FIELDS) {
                    pic.f.put(k, "");
                }
                pic.f.put("specid", 0);
                st.pics.put((String) pic.f.get("picid"), pic);
            } else {
                pic = st.pics.get(picid);
                if (pic == null || !(owner.equals(pic.owner) || ("d:" + c.s("did")).equals(pic.owner))) {
                    throw new ApiError("3002", "照片不存在");
                }
                pic.owner = owner; // a picture made before sign-in joins the account that saves it
            }
            for (String k : PIC_FIELDS) {
                if (c.p.containsKey(k) && !(picid.length() > 0 && c.s(k).isEmpty())) {
                    pic.f.put(k, c.s(k));
                }
            }
            if (c.p.containsKey("specid") && !c.s("specid").isEmpty()) {
                pic.f.put("specid", c.i("specid", 0));
            }
            JsonObject spec = StubServer.catalogue.spec(toInt(pic.f.get("specid"), 0));
            pic.f.put("specname", !String.valueOf(pic.f.get("customspec")).isEmpty() || spec == null
                    ? StubServer.catalogue.spec(StubServer.catalogue.customSpecId()).get("specname").getAsString()
                    : spec.get("specname").getAsString());
            return picView(pic);
        }
    }

    /** An AlbumResponse with the order links of the picture filled in. Caller locks. */
    static Map<String, Object> picView(State.Pic pic) {
        Map<String, Object> m = new LinkedHashMap<>(pic.f);
        m.put("orderid", "");
        m.put("crgstatus", "0");
        m.put("cyorderid", "");
        m.put("cycrgstatus", "0");
        List<State.Order> orders = new ArrayList<>(StubServer.state.orders.values());
        orders.sort(Comparator.comparingLong(o -> o.ctime));
        for (State.Order o : orders) {
            if (!pic.f.get("picid").equals(o.f.get("picid")) || !pic.owner.equals(o.uid)) {
                continue;
            }
            if ("01".equals(o.f.get("subtype")) && !"1".equals(m.get("crgstatus"))) {
                m.put("orderid", o.f.get("orderid"));
                m.put("crgstatus", o.f.get("crgstatus"));
            } else if ("11".equals(o.f.get("subtype")) && !"1".equals(m.get("cycrgstatus"))) {
                m.put("cyorderid", o.f.get("orderid"));
                m.put("cycrgstatus", o.f.get("crgstatus"));
            }
        }
        return m;
    }

    static Object picList(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            String owner = owner(c);
            List<State.Pic> mine = new ArrayList<>();
            for (State.Pic p : st.pics.values()) {
                if (owner.equals(p.owner)) {
                    mine.add(p);
                }
            }
            mine.sort(Comparator.comparingLong((State.Pic p) -> p.ctime).reversed());
            return page(mine, c, ShopApi::picView);
        }
    }

    static Object deletePics(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            String owner = owner(c);
            for (String id : ids(c.s("picids"))) {
                State.Pic p = st.pics.get(id);
                if (p != null && owner.equals(p.owner)) {
                    st.pics.remove(id);
                }
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- orders

    static final String[] ORDER_TEXT_FIELDS = {"address", "bgcolor", "buytype", "clothes", "crgid", "crgstatus",
            "custominfo", "ddwmident", "desp", "dismode", "fairlevel", "imglist", "imgwmlist", "isclothes", "iscolors",
            "label", "listurl", "lognum", "logisticsnum", "mailsum", "noclourl", "nolisturl", "orderid", "otherorderid",
            "people", "phonenum", "picid", "picname", "picsum", "pictype", "primaryurl", "printlist", "printover",
            "printwmlist", "px", "remarks", "resbgcolor", "respic", "respicpx", "respicsize", "respicurl", "resurl",
            "size", "sizeprint", "sourceurl", "specdetails", "specname", "subtype", "totalsum", "wmident", "wmurl",
            "yhfwspec", "typeseturl", "exttype"};

    private static final String[] ORDER_PARAM_FIELDS = {"remarks", "exttype", "isclothes", "iscolors", "yhfwspec",
            "label", "respicpx", "respicsize", "respicurl", "resbgcolor", "primaryurl", "respic", "custominfo",
            "people", "phonenum", "address", "dismode", "printover", "typeseturl"};

    /** Creates an order from the request and answers its order id (a String). */
    static Object createOrder(Call c) throws ApiError {
        State st = StubServer.state;
        Catalogue cat = StubServer.catalogue;
        synchronized (st) {
            State.User u = AccountApi.user(c);
            String buytype = c.s("buytype");
            String subtype = c.s("subtype");
            boolean ele = "0".equals(buytype) && (subtype.equals("01") || subtype.equals("02")
                    || subtype.equals("03") || subtype.equals("04"));
            boolean print = "1".equals(buytype) && (subtype.equals("11") || subtype.equals("12"));
            if (!ele && !print) {
                throw new ApiError("3004", "订单类型不正确");
            }
            State.Order o = new State.Order();
            o.uid = u.uid;
            o.ctime = System.currentTimeMillis();
            for (String k : ORDER_TEXT_FIELDS) {
                o.f.put(k, "");
            }
            o.f.put("specid", 0);
            o.f.put("ppi", 0);
            o.f.put("normsid", 0);
            o.f.put("cynum", 0);
            o.f.put("crgtime", 0L);
            o.f.put("ctime", o.ctime);
            o.f.put("orderid", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.counter.incrementAndGet());
            o.f.put("buytype", buytype);
            o.f.put("subtype", subtype);
            o.f.put("crgstatus", "0");
            for (String k : ORDER_PARAM_FIELDS) {
                if (c.p.containsKey(k)) {
                    o.f.put(k, c.s(k));
                }
            }
            if (print) {
                for (String k : new String[]{"people", "phonenum", "address"}) {
                    if (c.s(k).isEmpty()) {
                        throw new ApiError("3004", "请填写收货地址");
                    }
                }
                o.f.put("cynum", Math.max(1, c.i("cynum", 1)));
            }
            JsonObject spec = null;
            if (subtype.equals("01") || subtype.equals("11")) {
                State.Pic pic = st.pics.get(c.s("picid"));
                if (pic == null || !(u.uid.equals(pic.owner) || ("d:" + c.s("did")).equals(pic.owner))) {
                    throw new ApiError("3002", "照片不存在");
                }
                if (!u.uid.equals(pic.owner)) {
                    pic.owner = u.uid; // a picture made before sign-in joins the account that buys it
                }
                for (String k : new String[]{"picid", "picname", "specname", "size", "px", "sourceurl", "resurl",
                        "listurl", "wmurl", "noclourl", "nolisturl", "clothes", "fairlevel", "bgcolor", "wmident"}) {
                    o.f.put(k, pic.f.get(k) == null ? "" : pic.f.get(k));
                }
                o.f.put("specid", toInt(pic.f.get("specid"), 0));
                spec = cat.spec(toInt(pic.f.get("specid"), 0));
                if (spec == null || !String.valueOf(pic.f.get("customspec")).isEmpty()) {
                    spec = customSpec(String.valueOf(pic.f.get("customspec")));
                }
            } else if (subtype.equals("04") || subtype.equals("12")) {
                o.f.put("normsid", c.i("normsid", 0));
                spec = cat.spec(c.i("normsid", 0));
                if (spec == null) {
                    spec = customSpec(c.s("custominfo"));
                }
                o.f.put("specid", spec.get("specid").getAsInt());
                o.f.put("specname", spec.get("specname").getAsString());
            }
            if (spec != null) {
                o.f.put("ppi", spec.get("ppi").getAsInt());
                o.f.put("specdetails", StubServer.gson.toJson(cat.specDetails(spec, StubServer.gson)));
            }
            price(o, spec, AccountApi.isVip(u));
            st.orders.put((String) o.f.get("orderid"), o);
            return o.f.get("orderid");
        }
    }

    /** The custom spec (catalogue entry) with the sizes of a CustomSpecRequest JSON laid over it. */
    static JsonObject customSpec(String json) {
        JsonObject spec = StubServer.catalogue.spec(StubServer.catalogue.customSpecId()).deepCopy();
        try {
            JsonObject custom = JsonParser.parseString(json).getAsJsonObject();
            for (String k : new String[]{"widthpx", "heightpx", "widthmm", "heightmm", "ppi"}) {
                if (custom.has(k) && custom.get(k).getAsInt() > 0) {
                    spec.addProperty(k, custom.get(k).getAsInt());
                }
            }
        } catch (RuntimeException ignored) {
            // no custom sizes given: the catalogue's custom entry stands
        }
        return spec;
    }

    /** Prices an order from the catalogue: picsum (goods), mailsum (express), totalsum. */
    private static void price(State.Order o, JsonObject spec, boolean vip) {
        Catalogue cat = StubServer.catalogue;
        String sub = (String) o.f.get("subtype");
        double goods;
        double mail = 0;
        switch (sub) {
            case "01":
                goods = spec.get("picprice").getAsDouble()
                        + ("1".equals(o.f.get("isclothes")) ? spec.get("cloprice").getAsDouble() : 0)
                        + ("1".equals(o.f.get("iscolors")) ? spec.get("colprice").getAsDouble() : 0)
                        + (String.valueOf(o.f.get("yhfwspec")).isEmpty() ? 0 : spec.get("yhfwprice").getAsDouble());
                break;
            case "02":
                goods = Double.parseDouble(cat.price("modifysizeprice"));
                break;
            case "03":
                goods = Double.parseDouble(cat.price("modifybgprice"))
                        + ("1".equals(o.f.get("iscolors")) ? Double.parseDouble(cat.price("sixcolorprice")) : 0);
                break;
            case "04":
                goods = Double.parseDouble(cat.price("cutprice"));
                break;
            case "11": {
                int copies = toInt(o.f.get("cynum"), 1);
                double extra = spec.get("zzjyprice").getAsDouble();
                goods = spec.get("printprice").getAsDouble() + extra * Math.max(0, copies - 1);
                try {
                    JsonArray more = JsonParser.parseString(String.valueOf(o.f.get("printover"))).getAsJsonArray();
                    for (JsonElement e : more) {
                        JsonObject m = e.getAsJsonObject();
                        goods += extra * (m.has("num") ? Math.max(0, m.get("num").getAsInt()) : 0);
                    }
                } catch (RuntimeException ignored) {
                    // no extra sizes
                }
                mail = cat.expressPrice(String.valueOf(o.f.get("dismode")));
                break;
            }
            default: // "12": the cut, the spec's print and extra copies, as the print page charges
                goods = Double.parseDouble(cat.price("cutprice")) + spec.get("printprice").getAsDouble()
                        + spec.get("zzjyprice").getAsDouble() * Math.max(0, toInt(o.f.get("cynum"), 1) - 1);
                mail = cat.expressPrice(String.valueOf(o.f.get("dismode")));
                break;
        }
        if (vip && ("11".equals(sub) || "12".equals(sub))) {
            goods *= 0.8; // 会员冲印八折, express included
            mail *= 0.8;
        }
        o.f.put("picsum", money(goods));
        o.f.put("mailsum", money(mail));
        o.f.put("totalsum", money(goods + mail));
    }

    static Object orderList(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = AccountApi.user(c);
            String buytype = c.s("buytype");
            List<State.Order> mine = new ArrayList<>();
            for (State.Order o : st.orders.values()) {
                if (u.uid.equals(o.uid) && (buytype.isEmpty() || buytype.equals(o.f.get("buytype")))) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparingLong((State.Order o) -> o.ctime).reversed());
            return page(mine, c, o -> new LinkedHashMap<>(o.f));
        }
    }

    private static State.Order myOrder(Call c, State.User u) throws ApiError {
        State.Order o = StubServer.state.orders.get(c.s("orderid"));
        if (o == null || !u.uid.equals(o.uid)) {
            throw new ApiError("2002", "订单不存在");
        }
        return o;
    }

    static Object orderDetail(Call c) throws ApiError {
        synchronized (StubServer.state) {
            return new LinkedHashMap<>(myOrder(c, AccountApi.user(c)).f);
        }
    }

    static Object updateOrder(Call c) throws ApiError {
        synchronized (StubServer.state) {
            State.Order o = myOrder(c, AccountApi.user(c));
            for (String k : new String[]{"people", "phonenum", "address", "respic", "ddwmident"}) {
                if (!c.s(k).isEmpty()) {
                    o.f.put(k, c.s(k));
                }
            }
            return null;
        }
    }

    static Object deleteOrders(Call c) throws ApiError {
        State st = StubServer.state;
        synchronized (st) {
            State.User u = AccountApi.user(c);
            for (String id : ids(c.s("orderids"))) {
                State.Order o = st.orders.get(id);
                if (o != null && u.uid.equals(o.uid)) {
                    st.orders.remove(id);
                }
            }
            return null;
        }
    }
}

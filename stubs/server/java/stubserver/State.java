package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the stand-in server remembers while it runs, in memory only: devices, accounts,
 * login codes, VIP state, addresses, the album, orders, pay orders, feedback and stored objects.
 * Callers lock on the State instance.
 */
final class State {
    final AtomicLong counter = new AtomicLong(100000);

    /** Device key (bimei/oaid/adrdid/mac) to device id. */
    final Map<String, String> devices = new LinkedHashMap<>();
    /** uid to account. */
    final Map<String, User> users = new LinkedHashMap<>();
    /** Login identity ("phone:138...", "aliyun:token", "wechat:code") to uid. */
    final Map<String, String> identities = new LinkedHashMap<>();
    /** Image code by key (the phone number). */
    final Map<String, Code> imageCodes = new LinkedHashMap<>();
    /** SMS code by phone number. */
    final Map<String, Code> smsCodes = new LinkedHashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Pic> pics = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    /** Stored objects by URL path ("/dir/name.jpg"). */
    final Map<String, Stored> objects = new LinkedHashMap<>();
    /** OSS signatures handed out by osssign, accepted on PUT. */
    final Map<String, Long> ossSigns = new LinkedHashMap<>();
    /** Background colours asked for when an image was prepared (result path to [start, end]). */
    final Map<String, int[]> imageColors = new LinkedHashMap<>();
    /** A release a test published ({ver, uptype}), or null: the catalogue's latestversion stands. */
    String[] release;
    /** How each API path's last request arrived: "encrypted", "header" (plain JSON) or "plain" form. */
    final Map<String, String> wireForms = new LinkedHashMap<>();

    String nextId(String prefix) {
        return prefix + counter.incrementAndGet();
    }

    static final class User {
        String uid;
        String did;
        String phone = "";
        String nickname;
        String avatar;
        String ctime;
        String isvalidvip = "0";
        String viptype = "";
        /** VIP end, epoch millis; 0 when never VIP; Long.MAX_VALUE for lifetime. */
        long vipUntil;
    }

    static final class Code {
        String code;
        long expires;
        boolean imageChecked;

        Code(String code, long ttlMillis) {
            this.code = code;
            this.expires = System.currentTimeMillis() + ttlMillis;
        }

        boolean valid() {
            return System.currentTimeMillis() < expires;
        }
    }

    static final class Address {
        String uid;
        long ctime;
        final Map<String, Object> f = new LinkedHashMap<>();
    }

    static final class Pic {
        String owner;
        long ctime;
        final Map<String, Object> f = new LinkedHashMap<>();
    }

    static final class Order {
        String uid;
        long ctime;
        final Map<String, Object> f = new LinkedHashMap<>();
    }

    static final class PayOrder {
        String crgid;
        String uid;
        /** "cash" for an order, "vip" for a VIP plan. */
        String kind;
        String orderid = "";
        String viptype = "";
        String rmb = "";
        String paytype = "";
        String extdata = "";
        /** "0" unpaid, "1" paid (only through StubServer.markPaid), or what the app reported. */
        String status = "0";
        long ctime;
    }

    static final class Stored {
        byte[] data;
        String contentType;
        String etag;
        long mtime;
    }
}

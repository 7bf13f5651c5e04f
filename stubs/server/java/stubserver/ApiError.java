package stubserver;

/** An answer with a non-zero rc and its message, e.g. ("2001", "请先登录"). */
final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    final String rc;
    final String rd;

    ApiError(String rc, String rd) {
        super(rc + " " + rd);
        this.rc = rc;
        this.rd = rd;
    }
}

package are.teacher.lovemail.eventbean;

/**
 * WeChat event on EventBus. Code 1 is an auth result: extra 0 means success and message is the auth
 * code.
 */
public class WeiXin {

    public int code;
    public int extra;
    public String message;

    public WeiXin(int code, int extra, String message) {
        this.code = code;
        this.extra = extra;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Event with no state, posted by HttpHelper when a reply carries code 10002.
 */
package app.event;

public class TokenExpiredEvent {

    public TokenExpiredEvent(int code) {
    }

}

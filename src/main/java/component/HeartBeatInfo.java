package component;

/** Tells the user agent made of the library versions in use. */
public interface HeartBeatInfo {
    String getUserAgent();
}

package appo.transparent.phonescreen.transparentscreen.prank;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}

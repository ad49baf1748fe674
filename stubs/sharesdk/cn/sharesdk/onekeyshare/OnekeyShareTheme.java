// Stand-in for the social-share SDK's OnekeyShareTheme (the SDK is not served by any registry):
// the look of the share panel. The stand-in's panel is the system's share sheet, which has one look.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}

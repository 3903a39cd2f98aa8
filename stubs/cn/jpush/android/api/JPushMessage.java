// Stand-in for the JPush SDK's tag/alias operation result.
package cn.jpush.android.api;

public class JPushMessage {
}

// Replacement for ARouter's launcher (arouter-api finds routes by scanning dex, which a JVM has none of): it loads
// the generated table ARouter$$Group$$<group> named by the path's first segment, starts activities with the
// postcard's extras, flags and request code, and creates fragment routes.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();
    private static Context mContext;
    private final Map<String, RouteMeta> routes = new HashMap<>();

    public static void init(Application application) {
        mContext = application;
    }

    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public synchronized Object navigation(Context context, Postcard postcard, int requestCode) {
        if (mContext == null) {
            // ARouter itself throws its InitException with this message, and already from
            // getInstance; here getInstance always works and only navigation checks.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        RouteMeta meta = find(postcard);
        if (meta == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        Context current = context == null ? mContext : context;
        // Only fragment routes return an instance here; ARouter returns the provider object for
        // PROVIDER routes, while this stub sends every non-fragment route to startActivity.
        if (meta.getType() == RouteType.FRAGMENT) {
            try {
                Fragment fragment = (Fragment) meta.getDestination().getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Fetch fragment instance error", e);
                return null;
            }
        }
        Intent intent = new Intent(current, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        intent.setFlags(postcard.getFlags());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && current instanceof Activity) {
            ((Activity) current).startActivityForResult(intent, requestCode);
        } else {
            current.startActivity(intent);
        }
        return null;
    }

    private RouteMeta find(Postcard postcard) {
        if (!routes.containsKey(postcard.getPath())) {
            try {
                Class<?> table = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + postcard.getGroup());
                ((IRouteGroup) table.getConstructor().newInstance()).loadInto(routes);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return routes.get(postcard.getPath());
    }
}

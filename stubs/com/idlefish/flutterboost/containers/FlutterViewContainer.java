// Stand-in for FlutterBoost's page container (com.idlefish.flutterboost; no registry serves it).
package com.idlefish.flutterboost.containers;

import android.app.Activity;

import io.flutter.embedding.android.FlutterView;

public interface FlutterViewContainer {
    Activity getContextActivity();

    FlutterView getFlutterView();
}

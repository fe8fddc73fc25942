// Stand-in for Crashlytics Answers CustomEvent.
package com.crashlytics.android.answers;

/**
 * Unlike Answers' class, only the name is kept.
 */
public class CustomEvent {
    public final String name;

    public CustomEvent(String name) {
        this.name = name;
    }
}

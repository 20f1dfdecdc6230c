// Stand-in for ru.yandex.money.android.sdk.TestParameters (Yandex Checkout SDK, not served).
package ru.yandex.money.android.sdk;

public class TestParameters {

    private final boolean showLogs;

    public TestParameters(boolean showLogs) {
        this.showLogs = showLogs;
    }

    @Override
    public String toString() {
        return "showLogs=" + showLogs;
    }
}

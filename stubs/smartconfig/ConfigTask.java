// Replacement for the Wi-Fi smart-config library's task interface (not served): hands the network to devices and collects their answers.
package smartconfig;

import java.util.List;

public interface ConfigTask {
    interface ResultListener {
        void onResultAdded(ConfigResult result);
    }

    void setBroadcast(boolean broadcast);

    void setResultListener(ResultListener listener);

    /**
     * Runs until expectCount devices answered (all that answer when it is 0 or less) or the
     * time is up; never empty: a lone failed or cancelled result when no device answered.
     */
    List<ConfigResult> executeForResults(int expectCount);

    void interrupt();
}

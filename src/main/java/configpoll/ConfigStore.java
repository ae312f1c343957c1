package configpoll;

import app.throttle.Gate;

/** The periodic task that polls the central configuration at the interval stored here. */
public interface ConfigStore extends Gate {
    void setInterval(int seconds);

    void resetInterval();
}

package logging;

/**
 * One event for EventLogger: the tag of the code that raised it, its name, and an optional
 * throwable. Built with of(tag, name).withThrowable(t).build().
 */
public class LogEvent {
    public final String tag;
    public final String name;
    public final Throwable throwable;

    private LogEvent(Builder builder) {
        this.tag = builder.tag;
        this.name = builder.name;
        this.throwable = builder.throwable;
    }

    public static Builder of(String tag, String name) {
        return new Builder(tag, name);
    }

    public static class Builder {
        private final String tag;
        private final String name;
        private Throwable throwable;

        private Builder(String tag, String name) {
            this.tag = tag;
            this.name = name;
        }

        public Builder withThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public LogEvent build() {
            return new LogEvent(this);
        }
    }
}

/*
 * Delayed task whose execute only writes a verbose log line through the ServiceBatchSender's
 * logger. Scheduling and cancelling come from DelayedTask, whose runner calls execute after the
 * delay.
 */
package app.measurement.internal;

import util.text.Strings;

public final class ServiceTask2 extends DelayedTask {
    public final ServiceBatchSender owner;

    public ServiceTask2(ServiceBatchSender serviceBatchSender, ServiceComponent serviceComponent) {
        super(serviceComponent);
        this.owner = serviceBatchSender;
    }

    @Override
    public final void execute() {
        int seed = Strings.StringDecoder.nextSeed2();
        this.owner.getLogger().verbose.log(Strings.StringDecoder.padLeft(2, 69, seed * 5 % seed != 0 ? Strings.StringDecoder.wrap(124, 100, "") : ""));
    }
}

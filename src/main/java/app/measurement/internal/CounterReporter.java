/*
 * A delayed task that runs on the priority worker, logs a verbose message, and then may set up to
 * two internal user properties for the current app id, depending on feature flags. Each branch
 * reads the flags and app identity again, calls checkStarted on the identity, and stamps the
 * property with the context clock's current time.
 */
package app.measurement.internal;

import shared.text.decoding.StringDecoder;

public final class CounterReporter
  extends DelayedTask
{
  public final SessionTracker owner;
  
  public CounterReporter(SessionTracker owner, ServiceComponent component)
  {
    super(component);
    this.owner = owner;
  }
  
  @Override
  public final void execute()
  {
    SessionTracker owner = this.owner;
    // The assertion goes through the owner, so the check uses the owner's executor and not this
    // task's component.
    owner.assertOnPriorityWorker();
    MessageTask channel = owner.getLogger().verbose;
    int seed = StringDecoder.keySeed();
    channel.log(StringDecoder.decodeWithKeys(99, 4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeWithKey("", 63)));
    FeatureFlags flags = owner.app.featureFlags;
    AppIdentity id = owner.getAppIdentity();
    id.checkStarted();
    // The secondary and primary flags are tested independently, so a single run sets both
    // properties, one of them, or neither.
    if (flags.isSecondaryFlag(id.appId)) {
      EventManager events = owner.getEventManager();
      int firstSeed = StringDecoder.keySeed();
      String first = StringDecoder.decodeWithKeys(7, 3, firstSeed * 4 % firstSeed == 0 ? "" : StringDecoder.decodeWithKey("", 29));
      int secondSeed = StringDecoder.keySeed();
      events.setUserPropertyInternal(first, StringDecoder.decodeWithKeys(31, 4, secondSeed * 5 % secondSeed == 0 ? "" : StringDecoder.decodeWithKey("", 64)), null, owner.app.clock.currentTimeMillis());
    }
    // The flags and identity are read again here instead of reusing the values from the first
    // check.
    flags = owner.app.featureFlags;
    id = owner.getAppIdentity();
    id.checkStarted();
    if (flags.isPrimaryFlag(id.appId)) {
      EventManager events = owner.getEventManager();
      int firstSeed = StringDecoder.keySeed();
      String first = StringDecoder.decodeWithKeys(43, 3, firstSeed * 4 % firstSeed == 0 ? "" : StringDecoder.decodeWithKeys(108, 105, ""));
      int secondSeed = StringDecoder.keySeed();
      events.setUserPropertyInternal(first, StringDecoder.decodeWithKeys(38, 5, secondSeed * 2 % secondSeed != 0 ? StringDecoder.decodeWithPair(88, 46, "") : ""), null, owner.app.clock.currentTimeMillis());
    }
  }
}

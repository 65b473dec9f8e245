/*
 * Pushes a LoadParams description into the shared settings store for one session and reports
 * failures as ServiceException. syncState clears status slots 10, 200 and 201, then lets the
 * keyboard manager act on the expanded name. If the store is ready, it then writes the name and
 * header entries, replaces the selection with the numeric tags and registers the session.
 * reportFailure reads those same slots to decide whether to return or throw. awaitRetry interprets
 * a dispatch result and may call reportFailure, so the slots are cleared before any dispatch.
 */
package app.script;

import app.commands.AppContext;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.error2.ServiceException;
import app.keyboard.config.ClosingCallback;
import app.keyboard.config.FlushCallback;
import app.keyboard.config.KeyboardManager;
import app.keyboard.config.ParameterizedCallback;
import app.loader2.LoadParams;
import app.marker.DispatchResult;
import app.marker.KeyReader;
import app.resolve.PlaceholderExpander;
import app.settings2.EventBus;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.text.Strings.StringDecoder;
import app.util.expr.ExpressionHelper;

import java.util.Arrays;
import java.util.Map;

public class StateSync {
   public InterfaceView session;
   public SettingsStore manager3 = SettingsStore.getInstance();
   public LoadParams settings;

   public void syncState() throws ServiceException {
      String name = PlaceholderExpander.expandFull(this.session, this.settings.name, null);
      // Clearing these slots first keeps an earlier run's error code, message and text from being
      // picked up by reportFailure.
      this.manager3.writeString(10, "");
      this.manager3.writeString(200, "");
      this.manager3.writeString(201, "");
      this.manager3.cache.flush();
      KeyReader reader = ServiceLocator.getKeyReader();
      if (reader != null) {
         KeyboardManager manager = (KeyboardManager)reader;
         // True means the manager asked to wait and the long sleep finished, so nothing else is
         // done.
         if (this.awaitRetry(manager.dispatch(name, new ClosingCallback(manager)), name)) {
            return;
         }
      }

      SettingsStore store = SettingsStore.getInstance();
      if (store.current != null) {
         EventBus eventBus = store.eventBus;
         int seed = StringDecoder.seedD();
         String configKey = StringDecoder.decodeHead(seed * 2 % seed != 0 ? StringDecoder.decodeChunk("", 7, 126) : "", 2);
         String configured = ((AppController)eventBus).getConfigValue(configKey);
         // split("") breaks configured into single characters, so only a one-character name can
         // match. On a match, the current tag is stored in holder slot 9 and then reset to empty.
         if (configured != null && !configured.isEmpty() && Arrays.asList(configured.split("")).contains(name)) {
            AppContext context = store.context;
            String tag = store.currentTag();
            context.storeHolder.write(9, tag);
            store.setTag("");
         }
      }

      if (SettingsStore.getInstance().isReady()) {
         Map<String, String> headers = this.settings.headers;
         // Entry 0 takes the name and entry 150 is reset to its default; header entries written
         // next may overwrite either one.
         this.manager3.writeEntry(0, name);
         this.manager3.writeEntry(150, this.manager3.readDefault(150));

         // Each header key must be an integer entry index, or NumberFormatException ends the sync.
         // A null value falls back to the expanded resolved name, then to a decoded constant.
         for(String key : headers.keySet()) {
            int entryIndex = Integer.parseInt(key);
            String value = headers.get(key);
            if (value != null) {
               value = PlaceholderExpander.expandFull(this.session, value, null);
            }

            if (value == null) {
               String resolved = this.manager3.resolveName(this.session, entryIndex);
               value = PlaceholderExpander.expandFull(this.session, resolved, null);
            }

            if (value == null) {
               int seed = StringDecoder.seedB();
               value = StringDecoder.decodeRange(seed * 3 % seed == 0 ? "" : StringDecoder.decodeTail(65, ""), 5, 30);
            }

            this.manager3.writeEntry(entryIndex, value);
         }

         SettingsStore selection = SettingsStore.getInstance();
         int[] selected = selection.context.entryManager.selectedIndexes(true);

         // Every selected entry is cleared first, so afterwards the selection comes only from the
         // numeric tags.
         for(int selectedIndex : selected) {
            selection.setSelected(selectedIndex, false);
         }

         for(String tag : this.settings.tags) {
            try {
               SettingsStore.getInstance().setSelected(Integer.parseInt(tag), true);
            } catch (Exception e) {
               // tags that are not numbers are skipped
            }
         }

         if (this.settings.enabled) {
            EventBus eventBus = ServiceLocator.getEventBus();
            FlushTask task = new FlushTask();
            ((AppController)eventBus).runOnMainThread(task);
         }

         this.manager3.registry.register(this.session);
         // When not enabled, reportFailure throws unless slot 10 holds an integer code; only in
         // that case is the flush callback dispatched.
         if (!this.settings.enabled) {
            this.reportFailure(name, null);
            if (reader != null) {
               KeyboardManager manager = (KeyboardManager)reader;
               manager.dispatch(name, new FlushCallback(manager));
            }
         }
      }
   }

   /**
    * Returns true only for a WAIT result whose 1,000,000,000 ms sleep (about 11.6 days) ends
    * uninterrupted; an interrupt returns false. Other active outcomes report event 599 and call
    * reportFailure, passing the target only for RETRY. An inactive result returns false.
    */
   public final boolean awaitRetry(DispatchResult result, String name) throws ServiceException {
      if (result.active) {
         if (result.outcome() == DispatchResult.Outcome.WAIT) {
            EventBus eventBus = ServiceLocator.getEventBus();
            String detail = result.detail;
            ((AppController)eventBus).reportError(599, null, detail);

            try {
               // wait practically forever
               Thread.sleep(1000000000L);
               return true;
            } catch (Exception e) {
               return false;
            }
         }

         String target = result.outcome() == DispatchResult.Outcome.RETRY ? result.target : null;
         SettingsStore.getInstance().reportEvent(599, result.detail, false);
         this.reportFailure(name, target);
      }

      return false;
   }

   /**
    * Returns normally only when slot 10 holds an integer. A non-integer code throws with slot 11
    * as text, an empty message slot 200 throws with slot 11's default, and otherwise the method
    * always ends by throwing with code 2.
    */
   public final void reportFailure(String name, String detail) throws ServiceException {
      String code = this.manager3.readString(10);
      if (!code.equals("")) {
         try {
            Integer.parseInt(code);
            return;
         } catch (NumberFormatException e) {
            throw new ServiceException(0, code, this.manager3.readString(11), detail);
         }
      }

      int seed = StringDecoder.seedC();
      StringDecoder.decodeMiddle(2, seed * 3 % seed != 0 ? StringDecoder.decodeRange("", 107, 53) : "");
      int seed1 = StringDecoder.seedC();
      StringDecoder.decodeMiddle(4, seed1 * 2 % seed1 != 0 ? StringDecoder.decodeRange("", 93, 2) : "");
      String message = this.manager3.readString(200);
      if (message.equals("")) {
         int seed2;
         throw new ServiceException(0, StringDecoder.decodeMiddle(4, (seed2 = StringDecoder.seedC()) * 4 % seed2 != 0 ? StringDecoder.decodeHead("", 125) : ""), this.manager3.readDefault(11), detail);
      }

      String primary = this.manager3.readString(201);
      String secondary = this.manager3.readString(202);
      if (primary.equals("")) {
         primary = "";
      }

      // Secondary is appended to primary, with a decoded separator between them only when both are
      // non-empty.
      if (!secondary.equals("")) {
         if (!primary.equals("") && !secondary.equals("")) {
            StringBuilder builder = ExpressionHelper.newBuilder(primary);
            int seed2 = StringDecoder.seedC();
            primary = builder.append(StringDecoder.decodeMiddle(2, seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeHead("", 47))).toString();
         }

         primary = ExpressionHelper.concat(primary, secondary);
      }

      // A non-empty result gets a decoded prefix; an empty one stays empty.
      if (!primary.equals("")) {
         StringBuilder builder = new StringBuilder();
         int seed2 = StringDecoder.seedC();
         primary = builder.append(StringDecoder.decodeMiddle(5, seed2 * 5 % seed2 != 0 ? StringDecoder.decodeTail(35, "") : "")).append(primary).toString();
      }

      KeyReader reader = ServiceLocator.getKeyReader();
      if (reader != null) {
         KeyboardManager manager = (KeyboardManager)reader;
         // The keyboard manager is shown the message and secondary first; its result may throw
         // through awaitRetry before the final exception is reached.
         this.awaitRetry(manager.dispatch(name, new ParameterizedCallback(manager, message, secondary)), name);
      }

      throw new ServiceException(2, message, primary, detail);
   }

   public StateSync(InterfaceView session, LoadParams settings) {
      this.session = session;
      this.settings = settings;
   }
}

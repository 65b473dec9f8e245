/*
 * Runs the session's command dispatcher and turns any failure into a ServiceException. After
 * dispatch, settings slot 112 must hold a numeric status, and zero means success.
 */
package app.script;

import app.command.CommandDispatcher;
import app.command.error.CommandException;
import app.core3.InterfaceView;
import app.error2.ServiceException;
import app.settings2.SettingsStore;
import app.text.Strings.StringDecoder;

public class Launcher {
   public InterfaceView session;

   public void launch() throws ServiceException {
      CommandDispatcher dispatcher = new CommandDispatcher(this.session);

      try {
         dispatcher.dispatch();
         String status = SettingsStore.getInstance().readString(112);
         // A non-zero status is wrapped in a CommandException inside the ServiceException. A
         // non-numeric status throws NumberFormatException, unwrapped.
         if (Integer.parseInt(status) != 0) {
            int seed;
            int seed1;
            int seed2;
            throw new ServiceException(0, StringDecoder.decodeMiddle(4, (seed = StringDecoder.seedC()) * 3 % seed != 0 ? StringDecoder.decodeText(73, 40, "") : ""), StringDecoder.decodeMiddle(5, (seed1 = StringDecoder.seedC()) * 4 % seed1 == 0 ? "" : StringDecoder.decodeTail(14, "")), new CommandException((new StringBuilder(StringDecoder.decodeMiddle(2, (seed2 = StringDecoder.seedC()) * 2 % seed2 != 0 ? StringDecoder.decodeMiddle(32, "") : ""))).append(status).toString()));
         }
      } catch (CommandException e) {
         int seed;
         int seed1;
         throw new ServiceException(0, StringDecoder.decodeMiddle(2, (seed = StringDecoder.seedC()) * 5 % seed == 0 ? "" : StringDecoder.decodeSuffix("", 93)), StringDecoder.decodeMiddle(5, (seed1 = StringDecoder.seedC()) * 5 % seed1 != 0 ? StringDecoder.decodeChunk("", 97, 58) : ""), e);
      }
   }

   public Launcher(InterfaceView session) {
      this.session = session;
   }
}

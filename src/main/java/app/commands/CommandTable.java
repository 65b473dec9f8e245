package app.commands;

import f.b.s0.output.DefaultSession;

/**
 * The store of the commands' session data.
 */
public class CommandTable {

    public DefaultSession session;

    public CommandTable(DefaultSession session) {
        this.session = session;
    }
}

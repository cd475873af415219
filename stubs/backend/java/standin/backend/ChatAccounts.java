// Backend stand-in: the hook through which the backend creates chat (XMPP) accounts for new users
// and for the seeded doctors. The default registers them with a local prosody, if one is installed.
package standin.backend;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public interface ChatAccounts {

    /** Creates (or resets) the chat account with this login name (localpart) and password. */
    void create(String user, String password);

    /** Runs `prosodyctl register USER DOMAIN PASSWORD` when prosodyctl is on the PATH; does nothing otherwise. */
    static ChatAccounts prosody() {
        String domain = System.getProperty("xmpp.domain", "localhost");
        Logger log = Logger.getLogger(ChatAccounts.class.getName());
        return (user, password) -> {
            if (!onPath("prosodyctl")) {
                log.fine("prosodyctl not found; chat account " + user + " not created");
                return;
            }
            try {
                Process p = new ProcessBuilder("prosodyctl", "register", user, domain, password)
                        .redirectErrorStream(true).start();
                p.getInputStream().readAllBytes();
                if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) {
                    log.warning("prosodyctl register " + user + " " + domain + " failed");
                }
            } catch (Exception e) {
                log.warning("prosodyctl register " + user + ": " + e);
            }
        };
    }

    private static boolean onPath(String program) {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, program).canExecute()) {
                return true;
            }
        }
        return false;
    }
}

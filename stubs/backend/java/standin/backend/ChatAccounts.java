// Backend stand-in: the hook through which the backend creates chat (XMPP) accounts for new users
// and for the seeded doctors. The default registers them with a local prosody, if one is installed.
package standin.backend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public interface ChatAccounts {

    /** Creates (or resets) the chat account with this login name (localpart) and password. */
    void create(String user, String password);

    /**
     * Runs `prosodyctl [--config CFG] register USER DOMAIN PASSWORD` when prosodyctl is on the PATH; does nothing
     * otherwise. CFG is the system property "xmpp.config", default stubs/prosody/prosody.cfg.lua (the server that
     * stubs/prosody/start.sh runs), used when the file exists.
     */
    static ChatAccounts prosody() {
        String domain = System.getProperty("xmpp.domain", "localhost");
        File config = new File(System.getProperty("xmpp.config", "stubs/prosody/prosody.cfg.lua"));
        Logger log = Logger.getLogger(ChatAccounts.class.getName());
        return (user, password) -> {
            if (!onPath("prosodyctl")) {
                log.fine("prosodyctl not found; chat account " + user + " not created");
                return;
            }
            try {
                List<String> command = new ArrayList<>(List.of("prosodyctl"));
                if (config.isFile()) {
                    command.addAll(List.of("--config", config.getAbsolutePath()));
                }
                command.addAll(List.of("register", user, domain, password));
                Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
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

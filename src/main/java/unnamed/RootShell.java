/*
 * Runs shell commands through su or sh by writing them to the shell's standard input, followed by
 * exit, and then waits for the process to end. When asked, standard output and standard error are
 * drained at the same time, and the exit code and output text come back in a CommandResult. Any
 * exception is printed and leaves the exit code at -1. The process is destroyed in every case.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootShell {

    /**
     * Holds the shell's exit code and its standard output, or null when output was not requested.
     */
    public static class CommandResult {
        public int exitCode;
        public String output;

        public CommandResult(int exitCode, String output, String errorOutput) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }

    /**
     * Runs echo through su without reading output. Only an exit code of 0 counts as rooted, so a
     * refused su or an exception (-1) gives false.
     */
    public static boolean isRooted() {
        CommandResult result = runCommand("echo root", true, false);
        return result.exitCode == 0;
    }

    /**
     * Same as the three-argument form with returnOutput set to true.
     */
    public static CommandResult runCommand(String command, boolean requireRoot) {
        return runCommands(new String[]{command}, requireRoot, true);
    }

    public static CommandResult runCommand(String command, boolean requireRoot, boolean forceRunOutput) {
        return runCommands(new String[]{command}, requireRoot, forceRunOutput);
    }

    public static CommandResult runCommands(String[] commands, boolean requireRoot, boolean returnOutput) {
        // Null or empty input returns -1 with no process started.
        if (commands == null || commands.length == 0) {
            return new CommandResult(-1, null, null);
        }

        Process process = null;
        DataOutputStream writer = null;
        BufferedReader outputReader = null;
        BufferedReader errorReader = null;
        StringBuilder outputBuilder = null;
        StringBuilder errorBuilder = null;
        // Stays -1 unless waitFor returns, so any thrown exception is reported as -1.
        int exitCode = -1;

        try {
            // Start shell process
            process = Runtime.getRuntime().exec(requireRoot ? "su" : "sh");
            writer = new DataOutputStream(process.getOutputStream());

            // Write all commands
            for (String command : commands) {
                // Null entries are skipped. Each other command is ended with a newline and
                // flushed, so the shell runs them in order.
                if (command != null) {
                    writer.write(command.getBytes());
                    writer.writeBytes("\n");
                    writer.flush();
                }
            }

            // Exit shell
            writer.writeBytes("exit\n");
            writer.flush();

            // Output is read before the wait, the error output on its own thread, so the shell never
            // blocks on a full pipe. Without returnOutput, output stays null.
            if (returnOutput) {
                outputBuilder = new StringBuilder();
                errorBuilder = new StringBuilder();
                outputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                final BufferedReader errors = errorReader;
                final StringBuilder errorText = errorBuilder;
                Thread errorThread = new Thread(() -> {
                    try {
                        String errorLine;
                        while ((errorLine = errors.readLine()) != null) {
                            errorText.append(errorLine);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                errorThread.start();

                String line;
                while ((line = outputReader.readLine()) != null) {
                    // Lines are joined without separators, so output lines a then b become ab.
                    outputBuilder.append(line);
                }
                // Joining makes sure the error text is complete before the exit code is read.
                errorThread.join();
            }

            // Wait and read result
            exitCode = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) writer.close();
                if (outputReader != null) outputReader.close();
                if (errorReader != null) errorReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }

        return new CommandResult(
                exitCode,
                outputBuilder != null ? outputBuilder.toString() : null,
                errorBuilder != null ? errorBuilder.toString() : null
        );
    }
}

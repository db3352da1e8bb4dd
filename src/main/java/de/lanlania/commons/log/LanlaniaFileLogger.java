/*
 * Writes text lines to a rotating set of log files named filename + index + ".log", with index
 * running from 0 to nrOfFiles - 1, through one shared instance. The constructor reads file name,
 * size limit and file count from a properties file, falling back to defaults when that fails.
 * getCurrentFile picks the file to start with (at construction and after clearLog), and log moves
 * on through getNextFile once a write would exceed maxSize. Both helpers keep the active index in
 * currentNumber, so rotation continues from wherever getCurrentFile stopped.
 */
package de.lanlania.commons.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * Dateiinformationen beziehen und bereitstellen. Man kann den Logausgabe
 * konfigurieren.
 */
public class LanlaniaFileLogger implements ILanlaniaFileLogger {

    private static LanlaniaFileLogger instance;
    private String filename;

    private int nrOfFiles;

    private int currentNumber;
    private long maxSize;
    private File currentFile;

    private LanlaniaFileLogger(String configFile) {

        InputStream propertyFile = null;
        try {
            Properties properties = new Properties();
            propertyFile = new FileInputStream(configFile);
            properties.load(propertyFile);
            propertyFile.close();
            filename = properties.getProperty(FILE_NAME);
            // A missing key gives null, which parseInt and parseLong reject with
            // NumberFormatException; the catch below then resets all three settings to defaults.
            nrOfFiles = Integer.parseInt(properties.getProperty(NR_OF_FILES));
            maxSize = Long.parseLong(properties.getProperty(MAX_SIZE));
            currentFile = getCurrentFile();
        }
        // Wenn es Probleme gibt, dann setzte einen default Wert und baue ggf. eine
        // config Datei ("log.conf")
        catch (Exception ex) {
            filename = DEFAULT_FILE_NAME;
            nrOfFiles = DEFAULT_NR_OF_FILES;
            maxSize = DEFAULT_MAX_SIZE;
            currentFile = getCurrentFile();
            // The default config file is only rewritten when the failing path is exactly
            // "log.conf"; a failing custom path leaves no file behind.
            if (configFile != null && configFile.equals(ILanlaniaFileLogger.CONFIG_FILE)) {
                rebuildConfigFile();
            }
            ex.printStackTrace();
        } finally {
            if (propertyFile != null) {
                try {
                    propertyFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static synchronized LanlaniaFileLogger getInstance() {

        // The first caller's config file wins and a later
        // getInstance(configFile) ignores its argument.
        if (instance == null) {
            instance = new LanlaniaFileLogger(ILanlaniaFileLogger.CONFIG_FILE);
        }

        return instance;

    }

    public static synchronized LanlaniaFileLogger getInstance(String configFile) {

        if (instance == null) {
            instance = new LanlaniaFileLogger(configFile);
        }

        return instance;

    }

    public boolean log(String text) {

        PrintWriter out = null;
        try {
            if (currentFile == null || currentFile.isDirectory()) {
                return false;
            }

            // The estimate adds the text's character count, not its encoded byte count, and leaves
            // out the line separator; with maxSize 1000000, a 999990-byte file and a 20-character
            // text give 1000010, so the logger rotates first.
            long size = currentFile.length() + text.length();

            if (size > maxSize) {
                currentFile = getNextFile();
            }

            String logFilename = currentFile.getCanonicalPath();
            // The writer opens in append mode and is closed in finally on every call, so each line
            // is on disk before log returns.
            out = new PrintWriter(new BufferedWriter(new FileWriter(
                    logFilename, true)));
            out.println(text);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                out.close();
            }
        }

    }

    public boolean clearLog() {

        try {
            for (int i = 0; i < nrOfFiles; i++) {
                File file = new File(filename + i + FILE_SUFFIX);
                file.delete();
            }

            // With every indexed file deleted, getCurrentFile returns index 0 as a file that does
            // not exist yet.
            currentFile = getCurrentFile();
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    private File getCurrentFile() {

        // With two files where file 0 has reached maxSize and file 1 does not exist, the loop
        // returns file 1 and leaves currentNumber at 1; a directory with a matching name is
        // skipped.
        for (int fileNumber = 0; fileNumber < nrOfFiles; fileNumber++) {
            File file = new File(filename + fileNumber + FILE_SUFFIX);
            currentNumber = fileNumber;
            if (file.isFile() && file.length() < maxSize) {
                return file;
            }

            if (!file.isDirectory() && !file.isFile()) {
                return file;
            }
        }

        // alle Dateien sind schon belegt -> nimm die erste
        currentNumber = 0;
        // If every file is full, file 0 is returned with its content intact, so the next log call
        // rotates straight on to file 1.
        return new File(filename + currentNumber + FILE_SUFFIX);
    }

    private File getNextFile() {

        currentNumber++;

        // nimm immer die "Älteste"
        if (currentNumber == nrOfFiles) {
            currentNumber = 0;
        }

        File file = new File(filename + currentNumber + FILE_SUFFIX);

        // The file being reused is deleted so that writing starts again from an empty file.
        if (file.isFile()) {
            file.delete();
        }

        return file;
    }

    private void rebuildConfigFile() {

        Properties properties = new Properties();
        properties.setProperty(ILanlaniaFileLogger.FILE_NAME, DEFAULT_FILE_NAME);
        properties.setProperty(ILanlaniaFileLogger.MAX_SIZE, String.valueOf(DEFAULT_MAX_SIZE));
        properties.setProperty(ILanlaniaFileLogger.NR_OF_FILES, String.valueOf(DEFAULT_NR_OF_FILES));
        OutputStream newFile = null;
        try {
            // The file is written under the relative name "log.conf", which resolves against the
            // process's working directory.
            newFile = new FileOutputStream(ILanlaniaFileLogger.CONFIG_FILE);
            properties.store(newFile, "Properties file for the logging"); //$NON-NLS-1$
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (newFile != null) {
                try {
                    newFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public String getFilename() {
        return filename;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public int getNrOfFiles() {
        return nrOfFiles;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setNrOfFiles(int nrOfFiles) {
        this.nrOfFiles = nrOfFiles;
    }

}

package de.lanlania.commons.log;

/**
 * Interface zum Schreiben von Logdateien.
 *
 */
public interface ILanlaniaFileLogger {

    String CONFIG_FILE = "log.conf"; //$NON-NLS-1$
    String FILE_NAME = "filename"; //$NON-NLS-1$
    String MAX_SIZE = "maxSize"; //$NON-NLS-1$
    String NR_OF_FILES = "nrOfFiles"; //$NON-NLS-1$
    String DEFAULT_FILE_NAME = "maciolog_"; //$NON-NLS-1$
    String FILE_SUFFIX = ".log"; //$NON-NLS-1$
    /**
     * Bytes per file before rotation, compared with file length plus message length.
     */
    long DEFAULT_MAX_SIZE = 1000000;
    /**
     * Files rotate as base name plus index 0 to nrOfFiles-1 plus ".log", e.g. maciolog_0.log and
     * maciolog_1.log.
     */
    int DEFAULT_NR_OF_FILES = 2;

    boolean log(String text);

    boolean clearLog();
}

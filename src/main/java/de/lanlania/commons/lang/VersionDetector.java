package de.lanlania.commons.lang;

/**
 * Versionsdetektion. Die Klasse bietet nur statische Methoden an und
 * kann nicht instanziiert werden.
 */
public final class VersionDetector {

    public static final String SERVLET_API_1_0 = "1.0";
    public static final String SERVLET_API_2_0 = "2.0";
    public static final String SERVLET_API_2_1 = "2.1";
    public static final String SERVLET_API_2_2 = "2.2";
    public static final String SERVLET_API_2_3 = "2.3";
    public static final String JDK_API_1_0 = "1.0";
    public static final String JDK_API_1_1 = "1.1";
    public static final String JDK_API_1_2 = "1.2";
    public static final String JDK_API_1_3 = "1.3";
    public static final String JDK_API_1_4 = "1.4";
    public static final String JDK_API_1_5 = "1.5";

    static String servletVersion;
    static String jdkVersion;
    static Boolean isPjava;

    /**
     * Es wird geprüft, ob es sich bei dem Betriebssystem um ein Windows Betriebssystem handelt,
     * d.h. ob die Systemeigenschaft 'os.name' mit 'Windows' beginnt.
     *
     * @return liefere true, wenn es ein Windows Betriebssystem ist, ansonsten false. Wird kein
     *         osname Eintrag übermittel, so handelt es sich nicht um Windows (false).
     */
    public static boolean isWindows() {
        boolean isWindows = false;
        String osName = System.getProperty("os.name", "");
        // The "" default means a missing property yields false; the null check never triggers
        // given that default.
        if (osName != null && osName.startsWith("Windows")) {
            isWindows = true;
        }
        return isWindows;
    }

    /**
     * Hilfsattribut zur Feststellung, ob eine JamaicaVM oder ein JDK der
     * Version 1.1 im Einsatz ist.
     */
    public static final boolean isSwing11 = (System.getProperty("java.vm.name", "").equals("JamaicaVM")
            || getJdkVersion().equals(JDK_API_1_1));

    /**
     * Privater default Konstruktur zur Unterbindung der Instantiierung
     */
    private VersionDetector() {
    }

    /**
     * Liefert die Version der Servlet-API die verwendet wird. Es wird mindestens Version 1.0
     * zurückgeliefert.
     *
     * @return Version der Servletapi die eingesetzt wird.
     */
    public static String getServletVersion() {
        if ( servletVersion == null) {
            String ver = null;

            try {
                ver = SERVLET_API_1_0;
                // Each probe may only run after ver is set to the version it would confirm;
                // reordering a pair shifts every reported version by one step.
                Class.forName("javax.servlet.http.HttpSession");

                ver = SERVLET_API_2_0;
                Class.forName("javax.servlet.RequestDispatcher");

                ver = SERVLET_API_2_1;
                Class cls = Class.forName("javax.servlet.http.HttpServletResponse");
                // Version 2.2 is told apart from 2.1 by a field, not a class, so getDeclaredField
                // is used; its NoSuchFieldException ends the chain like a missing class.
                cls.getDeclaredField("SC_EXPECTATION_FAILED");

                ver = SERVLET_API_2_2;
                Class.forName("javax.servlet.Filter");

                ver = SERVLET_API_2_3;
            } catch (Throwable t) {
                // we ignore and fall through.
            }
            // Whatever probe failed first leaves ver at the last version whose classes were all
            // found, so the result is never null; the first call caches it for all later calls.
            servletVersion = ver;
        }
        return servletVersion;
    }

    /**
     * Liefert die Version der Java-JDK API's. Es wird mindestens Version 1.0 zurückgeliefert.
     *
     * @return Version des Java-JDK's unterstützt wird
     */
    public static String getJdkVersion() {
        if ( jdkVersion == null) {
            String ver = null;

            try {
                ver = JDK_API_1_0;
                Class.forName("java.lang.Void");

                ver = JDK_API_1_1;
                Class.forName("java.lang.ThreadLocal");

                ver = JDK_API_1_2;
                Class.forName("java.lang.StrictMath");

                ver = JDK_API_1_3;
                Class.forName("java.nio.Buffer");

                ver = JDK_API_1_4;
                Class.forName("javax.imageio.plugins.bmp.BMPImageWriteParam");

                ver = JDK_API_1_5;
            } catch (Throwable t) {
                // we ignore and fall through
            }
            // The cache check and this write are not synchronized, so concurrent first calls may
            // each probe, but all store the same value.
            jdkVersion = ver;
        }
        return jdkVersion;
    }

    /**
     * Liefert true, wenn es sich um eine pJAVA Umgebung handelt, d.h. java.util.Map
     * vorhanden ist, java.util.Collections jedoch nicht, ansonsten false.
     *
     * @return liefere true, wenn es sich um eine pJAVA Umgebung handelt, ansonsten false.
     */
    public static boolean isPJava() {
        if ( isPjava == null) {
            Boolean result = null;

            try {
                result = Boolean.FALSE;
                Class.forName("java.util.Map");

                try {
                    Class.forName("java.util.Collections");
                } catch (Throwable t) {
                    result = Boolean.TRUE;
                }

            } catch (Throwable t) {
                // nothing
            }

            isPjava = result;

        }
        // isPjava is set before this, since result is Boolean.FALSE before the first probe; it is
        // TRUE only when Map loads and Collections does not.
        return isPjava.booleanValue();
    }
}

package de.lanlania.commons.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;

/**
 * <p>
 * Interface for the I18N manager.
 * </p>
 * <p>
 * The I18N manager provides a centralized I18N API for resource
 * bundles, strings, formatted messages and icons.
 * </p>
 * <p>
 * Because the system works with locales and resource bundles, adding
 * new languages and changing their content requires no modifications
 * to source files.
 * </p>
 */
public interface II18N
{
	/**
	 * The public name of this component.
	 */
	public static final String NAME = "II18N";

	/** Name used for locale change notifications. */
	public static final String NOTIFICATION_LOCALE_CHANGED= "locale";

	/** Prefix constant used to key Lanlania Commons resource prefix. */
	public static final String LANLANIA_COMMONS_PREFIX= "mc_";
					
	/** Our default I18N resource bundle base name. */
	public static final String I18N_BASENAME= "messages";
				
	/**
	 * Returns the I18N resource bundle for a given prefix with the current
	 * locale. This method picks the correct resource bundle, based on the
	 * current locale.
	 * @param prefix the resource prefix, or null for the default bundle
	 * @return ResourceBundle I18N resource bundle for given prefix
	 * @throws MissingResourceException
	 * @see java.util.ResourceBundle
	 */
	public ResourceBundle getResourceBundle(String prefix)
		throws MissingResourceException;
	
	/**
	 * Returns the default I18N resource bundle with the current locale.
	 * @return ResourceBundle default I18N resource bundle
	 * @throws MissingResourceException
	 * @see java.util.ResourceBundle
	 */
	public ResourceBundle getResourceBundle()
		throws MissingResourceException;
	
	/**
	 * Set the current locale information for UI views.
	 * If locale object is null we use default locale
	 * @param locale - the current locale
	 */
	public void setCurrentLocale(Locale locale);	
	
	/**
	 * Returns the current locale information.
	 * @return Locale - the current locale
	 */
	public Locale getCurrentLocale();				

	/**
	 * Returns the default locale information.
	 * @return Locale - the deafult locale
	 */
	public Locale getDefaultLocale();
	
	/**
	 * Return array of supported Locale objects.
	 * @return Locale[] - list of supported locales
	 */
	public Locale[] getSupportedLocales();

	/**
	 * Get the I18N resource string for a given key from the default
	 * resource bundle. 
	 * @param key resource identifier
	 * @return String - the string in selected locale or !key! if 
	 * <code>key</code> is missing from resource
	 */
	public String getString(final String key); 
					
	/**
	 * Get the I18N resource string for a given key from the resource
	 * bundle with the given prefix. 
	 * @param key resource identifier
	 * @param prefix resource bundle prefix
	 * @return String - the string in selected locale or !key! if 
	 * <code>key</code> is missing from resource
	 */
	public String getString(final String key,
									final String prefix); 

	/**
	 * Get the I18N resource string for a given key from the default
	 * resource bundle and use <code>MessageFormat</code> to format
	 * the result. These two API methods are especially usefull for
	 * displaying error messages. Note that result strings contain
	 * <code>{num}</code> sections which will be replaced by actual
	 * arguments during formatting process.
	 * @param key resource identifier 
	 * @param args array of arguments for message format
	 * @return String - formatted I18N string or !key! if 
	 * <code>key</code> is missing from resource
	 * @see MessageFormat
	 */
	public String getFormattedString(String key, Object[] args); 

	/**
	 * Get the I18N resource string for a given key from the resource
	 * bundle with the given prefix and use <code>MessageFormat</code> to
	 * format the result. These two API methods are especially usefull for
	 * displaying error messages. Note that result strings contain
	 * <code>{num}</code> sections which will be replaced by actual
	 * arguments during formatting process.
	 * @param key resource identifier 
	 * @param args array of arguments for message format
	 * @param prefix resource bundle prefix
	 * @return String - formatted I18N string or !key! if 
	 * <code>key</code> is missing from resource
	 * @see MessageFormat
	 */
	public String getFormattedString(
			String key,
			Object[] args,
			String prefix
			);

	/**
	 * Get an icon from a given resource key, part of the
	 * default resource bundle.
	 * @param key resource identifier
	 * @return Icon icon from key
	 * @see Icon
	 */
	public Icon getIcon(String key);	

	/**
	 * Get an icon from a given resource key, part of the
	 * resource bundle with the given prefix.
	 * @param key resource identifier
	 * @param prefix resource bundle prefix
	 * @return Icon icon from key
	 * @see Icon
	 */
	public Icon getIcon(String key, String prefix);

	/**
	 * Get the name for this service instance. 
	 * @return String - the name of this service interface
	 */
	public String getNAME();

	/**
	 * Set the Default Locale for this I18N manager.
	 * @param defaultLocale - the defaultLocale to set
	 */
	public void setDefaultLocale(Locale defaultLocale);

	/**
	 * Set the array of supported locales.
	 * @param supportedLocales - the supportedLocales to set
	 */
	public void setSupportedLocales(Locale[] supportedLocales);

}

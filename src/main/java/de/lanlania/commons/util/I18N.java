package de.lanlania.commons.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;

import org.apache.log4j.Logger;

/**
 * <p>
 * I18N manager.
 * </p>
 * <p>
 * This is the core part of the I18N framework. It provides a centralized
 * I18N API for resource bundles, strings, formatted messages and icons.
 * </p>
 * <p>
 * Because the system works with locales and resource bundles, adding new
 * languages and changing their content requires no modifications to
 * source files.
 * </p>
 */
public class I18N implements II18N 
{
	/**
	 * Our log4j logging service.
	 */
	static final Logger log = Logger.getLogger( I18N.class );
 	    	
	/**
	 * Current <code>Locale</code> object.
	 */
	private Locale currentLocale= Locale.getDefault();
	
	/**
	 * Default <code>Locale</code> object.
	 */
	private Locale defaultLocale= Locale.getDefault();
	
	/**
	 * Supported <code>Locale</code> objects.
	 */
	private Locale[] supportedLocales= 
			{ Locale.getDefault() };

	/**
	 * Our static instance.
	 */
	private static I18N instance= null;
		
	/**
	 * Private constructor (singleton).
	 */
	private I18N()
	{
	}

	/**
	 * Utility method to return an instance of this I18N service.
	 */
	public static synchronized I18N getInstance()
	{
		if (instance == null)
		{
			instance= new I18N();
		}
		
		return instance;
	}

	/** 
	 * Returns the I18N resource bundle for a given prefix with the current
	 * locale. This method picks the correct resource bundle, based on the
	 * current locale.
	 * @param prefix the resource prefix, or null for the default bundle
	 * @return ResourceBundle I18N resource bundle for given prefix
	 * @throws MissingResourceException
	 * @see java.util.ResourceBundle
	 */	
	public ResourceBundle getResourceBundle(final String prefix)
		throws MissingResourceException
	{
		// With a prefix "mc_" the base name becomes "mc__messages", because the prefix already
		// ends in an underscore and another is added.
		String resourceIdentifier= II18N.I18N_BASENAME;
		if (prefix != null)
		{
			resourceIdentifier= prefix + "_" + II18N.I18N_BASENAME;
		}	
		// The bundle is looked up on every call, so a later change of the current locale takes
		// effect on the next lookup.
		ResourceBundle bundle= 
			ResourceBundle.getBundle(resourceIdentifier,
											  currentLocale);
		return bundle;
	} 	
	
	/**
	 * Returns the default I18N resource bundle with the current locale.
	 * @return ResourceBundle default I18N resource bundle
	 * @throws MissingResourceException
	 * @see java.util.ResourceBundle
	 */
	public ResourceBundle getResourceBundle() 
		throws MissingResourceException
	{
		return getResourceBundle(null);
	}
	
	/**
	 * Set the current locale information for UI views.
	 * If locale object is null we use default locale
	 * @param locale - the current locale
	 */
	public void setCurrentLocale(Locale locale)
	{
		// A null argument falls back to the default locale, so the current locale is never set to
		// null here.
		if (locale == null)
		{
			locale= getDefaultLocale();	
		}
		
		final Locale oldLocale= getCurrentLocale();
		
		if (!locale.equals(oldLocale))
		{
			this.currentLocale= locale;
			// This also changes the JVM-wide default locale, which affects every other user of
			// Locale.getDefault() in the process.
			Locale.setDefault(locale);
			
		}		
	}
	
	/**
	 * Returns the current locale information.
	 * @return Locale - the current locale
	 */
	public Locale getCurrentLocale()
	{
		return currentLocale;
	}

	/**
	 * Returns the default locale information.
	 * @return Locale - the deafult locale
	 */
	public Locale getDefaultLocale()
	{
		return defaultLocale;
	}
	
	/**
	 * Return array of supported Locale objects.
	 * @return Locale[] - list of supported locales
	 */
	public Locale[] getSupportedLocales()
	{
		return supportedLocales;
	}
		
	/**
	 * Get the I18N resource string for a given key from the default
	 * resource bundle. 
	 * @param key resource identifier
	 * @return String - the string in selected locale or !key! if
	 * <code>key</code> is missing from resource
	 */
	public String getString(final String key)
	{
		String result= null;
		
		// A null key yields the literal text "null" instead of an exception, so callers always get
		// a printable string.
		if (key != null)
		{
			try
			{
				final ResourceBundle bundle= getResourceBundle();
				// A missing bundle and a missing key both end in the same "!key!" marker, e.g.
				// "!title!" for key "title".
				result= bundle.getString(key);
			}
			
			catch (MissingResourceException ex)
			{
				// return resource identifier in case of error
				result= "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else
		{
			result= "null"; //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Get the I18N resource string for a given key from the resource
	 * bundle with the given prefix. 
	 * @param key resource identifier
	 * @param prefix resource prefix
	 * @return String - the string in selected locale or !key! if 
	 * <code>key</code> is missing from resource
	 */
	public String getString(
		final String key,
		final String prefix)
	{
		String result= null;
		
		if (key != null)
		{
			try
			{
				final ResourceBundle bundle= getResourceBundle(prefix);
				result= bundle.getString(key);
			}
			
			catch (MissingResourceException ex)
			{
				// return resource identifier in case of error
				result= "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else
		{
			result= "null"; //$NON-NLS-1$
		}

		return result;
	}
					
	/**
	 * Get the I18N resource string for a given key from the default
	 * resource bundle and use <code>MessageFormat</code> to format
	 * the result. These two API methods are especially usefull for
	 * displaying error messages. Note that result strings contain
	 * <code>{num}</code> sections which will be replaced by actual
	 * arguments during formatting process.
	 * @param key resource identifier 
	 * @param args array of arguments for message format
	 * @return String - formatted I18N string or !resource id! if 
	 * <code>key</code> is missing from resource
	 * @see MessageFormat
	 */
	public String getFormattedString(
		String key,
		Object[] args)
	{
		// A null prefix selects the default "messages" bundle.
		return getFormattedString(key, args, null);
	}					

	/**
	 * Get the I18N resource string for a given key from the resource
	 * bundle with the given prefix and use <code>MessageFormat</code> to
	 * format the result. These two API methods are especially usefull for
	 * displaying error messages. Note that result strings contain
	 * <code>{num}</code> sections which will be replaced by actual
	 * arguments during formatting process.
	 * @param key resource identifier 
	 * @param args array of arguments for message format
	 * @param prefix resource prefix
	 * @return String - formatted I18N string or !resource id! if 
	 * <code>key</code> is missing from resource
	 * @see MessageFormat
	 */
	public String getFormattedString(
		final String key,
		final Object[] args,
		final String prefix)
	{
		String result= null;
		
		if (key != null)
		{
			try
			{
				final ResourceBundle bundle= getResourceBundle(prefix);
				final String pattern= bundle.getString(key);
				// The pattern is formatted with the current default locale, e.g. "File {0} has {1}
				// lines" with args {"a.txt", 3} gives "File a.txt has 3 lines".
				result= MessageFormat.format(pattern, args);
			}
		
			catch (Exception ex)
			{
				log.warn("Missing resource string for given key: " + key);
				result= "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else
		{
			result= "null"; //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Public access to NAME property of this service.
	 */
	public String getNAME()
	{
		return II18N.NAME;
	}
	
	/**
	 * Set the default locale of this I18N manager.
	 * @param defaultLocale - the defaultLocale to set
	 */
	public void setDefaultLocale(Locale defaultLocale)
	{
		this.defaultLocale = defaultLocale;
	}

	/**
	 * Set the array of supported locales.
	 * @param supportedLocales - the supportedLocales to set
	 */
	public void setSupportedLocales(Locale[] supportedLocales)
	{
		this.supportedLocales = supportedLocales;
	}

	/**
	 * Get an icon from a given resource key, part of the
	 * resource bundle. The resource value is the icon path,
	 * which is loaded through the <code>IconCache</code>.
	 * @param key resource identifier
	 * @param prefix resource bundle prefix
	 * @return Icon icon from key, or null if it could not be loaded
	 * @see Icon
	 */
	public Icon getIcon(String key, String prefix)
	{
		Icon icon= null;
		String iconResourcePath= null;
		
		try 
		{	
			ResourceBundle bundle= getResourceBundle(prefix);
			iconResourcePath= bundle.getString(key);
			
			// This holds on every path reached here, since getString throws rather than returns
			// null.
			if (iconResourcePath != null)
			{
				if (log.isDebugEnabled()) 
				{
					log.debug("Trying to load icon from resource path: " + iconResourcePath);
				}
				
				icon = IconCache.getIcon(iconResourcePath);
			}
		}
		
		catch(Exception ex)
		{
			log.warn("Missing resource icon for given key: " + key);
		}
		
		return icon;
	}
	
	/**
	 * Convenience method for:
	 * 	getIcon(key, null)
	 */
	public Icon getIcon(final String key)
	{
		// A null prefix selects the default bundle.
		return getIcon(key, null);
	}

}

/*
 * Declares only state: a static instance slot, a pool of five worker threads, a public counter and
 * a map of soft references, whose values the garbage collector may clear under memory pressure.
 */
package apps.util;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResourceCache {

	protected static ResourceCache instance;
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	public static int count = 0;
	public HashMap<String, SoftReference<Object>> cache = new HashMap<String, SoftReference<Object>>();
	
}

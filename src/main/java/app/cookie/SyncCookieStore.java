/*
 * Implements java.net.CookieStore by routing each operation through queued tasks instead of
 * touching the wrapped cookieStore directly. add enqueues and returns without waiting, and get
 * goes through runAndWait. getCookies, getURIs, remove and removeAll use the task queue's runSync
 * and return what the task put into a list or a one-element boolean array.
 */
package app.cookie;

import app.queue.BaseHelper;
import app.queue.ConsentSettings;
import app.queue.CookieQueue;
import acookie.ACookieProvider;
import app.compose.search.CallbackRunnable;
import app.tasks.BackgroundTask;
import app.tasks.CookieRemoveTask;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class SyncCookieStore
  extends BaseHelper
  implements CookieStore
{
    public static final int DEFAULT = 0;
  /**
   * The wrapped store that CookieCopyTask reads; the methods here reach it only through queued
   * tasks.
   */
  public CookieStore cookieStore;

  public volatile boolean closed;
  public CookieQueue taskQueue;
  public HttpCookie cookieA;
  public HttpCookie cookieB;
  public ArrayList cookieList;
  public ACookieProvider cookieSync;
  
  public SyncCookieStore(ConsentSettings queue, boolean shutdownQueue)
  {
    super(queue, shutdownQueue);
  }
  
	/**
	 * Queues the add and returns at once, so the store may not yet hold the cookie when this call
	 * returns.
	 */
	@Override
	public void add(final URI uri, final HttpCookie cookie) {
		final BackgroundTask task = new BackgroundTask(this, uri, cookie, 11);
		enqueue(task);
	}
  
    @Override
	public List get(URI uri) {
		final ArrayList queue = new ArrayList();
		// A null URI, or one without a host, gets an empty list and no task is queued.
		if ((uri == null) || (uri.getHost() == null)) {
			return new ArrayList();
		}
		// The task fills queue, and the list is returned after runAndWait returns.
		runAndWait(new BackgroundTask(this, queue, uri, 12));
		return queue;
	}
	
    @Override
    public List getCookies() {
        // A new list is built on each call, so callers can change it without changing the store's
        // contents.
        final ArrayList<HttpCookie> cookieList = new ArrayList<HttpCookie>();
        final CookieCopyTask cookieCopyTask = new CookieCopyTask(this, cookieList, 0);
        this.taskQueue.runSync(cookieCopyTask);
        return cookieList;
    }

    @Override
    public List getURIs() {
        final ArrayList<URI> uriList = new ArrayList<URI>();
        final CookieCopyTask cookieCopyTask = new CookieCopyTask(this, uriList, 1);
        this.taskQueue.runSync(cookieCopyTask);
        return uriList;
    }
    
    @Override
    public boolean remove(final URI uri, final HttpCookie cookie) {
        // The one-element array lets the task report its boolean result back here; it stays false
        // if the task never sets it.
        final boolean[] array = new boolean[1];
        final CookieRemoveTask cookieRemoveTask = new CookieRemoveTask(11, this, array, uri, cookie);
        this.taskQueue.runSync(cookieRemoveTask);
        return array[0];
    }

    @Override
    public boolean removeAll() {
        final boolean[] array = new boolean[1];
        final CallbackRunnable callbackRunnable = new CallbackRunnable(29, this, array, false);
        this.taskQueue.runSync(callbackRunnable);
        return array[0];
    }
}

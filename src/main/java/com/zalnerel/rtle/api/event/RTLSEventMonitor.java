/*
 * Pushes any event object to registered observers, marking itself changed first so notifyObservers
 * actually delivers it.
 */
package com.zalnerel.rtle.api.event;

import java.util.Observable;

public class RTLSEventMonitor extends Observable {

  public synchronized void eventNotify(Object event) {
    setChanged();
    notifyObservers(event);
  }
}

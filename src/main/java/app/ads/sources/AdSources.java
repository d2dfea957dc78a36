/*
 * Holds the filter pairs used as ad sources in static fields, most of them passed through a
 * SourceHooks init method when the class initializes. Each hooked field gets a Callable whose call
 * returns an instance from a holder class, so that instance is built only when call first runs.
 * The two getters pass a stored field through another hook on every call.
 */
package app.ads.sources;

import filters.FilterPair;

import filterimpl.DefaultFilterPair;
import filterimpl.FallbackFilterPair;
import filterimpl.PrimaryFilterPair;
import filterimpl.SecondaryFilterPair;
import filterimpl.TertiaryFilterPair;

import hooks.SourceHooks;

import java.util.concurrent.Callable;

public final class AdSources {


  /**
   * Hands the stored secondarySource to onPrimarySource on each call and returns whatever that
   * hook gives back.
   */
  public static FilterPair getPrimarySource() {
    return SourceHooks.onPrimarySource(secondarySource);
  }

  /**
   * Hands the stored tertiarySource to onSecondarySource in the same way.
   */
  public static FilterPair getSecondarySource() {
    return SourceHooks.onSecondarySource(tertiarySource);
  }

  static final FilterPair primarySource = SourceHooks.initPrimarySource(new PrimarySupplier());

  static final FilterPair secondarySource = SourceHooks.initSecondarySource(new SecondarySupplier());

  static final FilterPair tertiarySource = SourceHooks.initTertiarySource(new TertiarySupplier());

  static final FilterPair defaultSource = DefaultFilterPair.getInstance();

  static final FilterPair fallbackSource = SourceHooks.initFallbackSource(new FallbackSupplier());

  /**
   * A holder class loads, and builds its instance, only on first access to instance, which happens
   * inside the matching supplier's call.
   */
  static final class SecondaryHolder {
    static final FilterPair instance = new SecondaryFilterPair();
  }

  static final class TertiaryHolder {
    static final FilterPair instance = new TertiaryFilterPair();
  }

  static final class PrimaryHolder {
    static final FilterPair instance = new PrimaryFilterPair();
  }

  static final class FallbackHolder {
    static final FilterPair instance = new FallbackFilterPair();
  }

  static final class SecondarySupplier implements Callable<FilterPair> {
    @Override
    public FilterPair call() throws Exception {
      return SecondaryHolder.instance;
    }
  }

  static final class FallbackSupplier implements Callable<FilterPair> {
    @Override
    public FilterPair call() throws Exception {
      return FallbackHolder.instance;
    }
  }

  static final class PrimarySupplier implements Callable<FilterPair> {
    @Override
    public FilterPair call() throws Exception {
      return PrimaryHolder.instance;
    }
  }

  static final class TertiarySupplier implements Callable<FilterPair> {
    @Override
    public FilterPair call() throws Exception {
      return TertiaryHolder.instance;
    }
  }
}

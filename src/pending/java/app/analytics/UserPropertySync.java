/*
 * Reconciles the user properties stored under one origin in a measurement store with an incoming
 * list of property maps. syncUserProperties converts each map to an entry, clears stored
 * properties whose names are missing from the list, and passes only names not already stored to
 * pushUserProperties. pushUserProperties writes them and evicts the oldest stored entries to stay
 * within the store's per-origin limit. An empty list clears every property stored for the origin.
 * The limit is fetched once and cached in maxUserProperties.
 */
package app.analytics;

import android.text.TextUtils;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import measurement.MeasurementStore;
import measurement.MeasurementStore.StoredProperty;
import provider.DeferredProvider;

/**
 * 한 origin에 저장된 사용자 속성을 주어진 속성 목록과 동기화합니다.
 */
public final class UserPropertySync {

  public final DeferredProvider<MeasurementStore> analyticsProvider;
  public final String origin;
  public Integer maxUserProperties;

  public UserPropertySync(DeferredProvider<MeasurementStore> provider, String origin) {
    this.analyticsProvider = provider;
    this.origin = origin;
    maxUserProperties = null;
  }

  public final void syncUserProperties(ArrayList<Map> userProperties) throws AbtException {
    ensureAnalyticsAvailable();

    ArrayList<UserPropertyEntry> propertyEntries = new ArrayList<>();
    for (Map m : userProperties) {
      propertyEntries.add(UserPropertyEntry.fromMap(m));
    }

    if (propertyEntries.isEmpty()) {
      // 제공된 속성이 없습니다.
      // 이전에 설정된 모든 사용자 속성을 지우십시오.
      ensureAnalyticsAvailable();

      List<StoredProperty> storedProperties = loadStoredProperties();

      for (StoredProperty p : storedProperties) {
        analyticsProvider.get().clearProperty(p.name);
      }
    } else {
      // 저장된 속성에 지정된 속성을 동기화하십시오

      Set<String> incomingNames = new HashSet<>();
      for (UserPropertyEntry e : propertyEntries) {
        incomingNames.add(e.name);
      }

      List<StoredProperty> storedProperties = loadStoredProperties();
      Set<String> existingNames = new HashSet<>();
      for (StoredProperty p : storedProperties) {
        existingNames.add(p.name);
      }

      // 더 이상 구성되지 않은 속성을 제거합니다.
      List<StoredProperty> removeFromStore = new ArrayList<>();
      // Example: stored {a, b}, incoming {b, c}: a is cleared, b keeps its stored value, and only
      // c is pushed.
      for (StoredProperty sp : storedProperties) {
        if (!incomingNames.contains(sp.name)) {
          removeFromStore.add(sp);
        }
      }
      for (StoredProperty p : removeFromStore) {
        analyticsProvider.get().clearProperty(p.name);
      }

      // 존재하지 않는 속성을 설정합니다.
      ArrayList<UserPropertyEntry> uniqueUserProperties = new ArrayList<>();
      for (UserPropertyEntry e : propertyEntries) {
        // Names already stored are skipped even when the incoming value differs, so existing
        // values are never updated here.
        if (!existingNames.contains(e.name)) {
          uniqueUserProperties.add(e);
        }
      }
      pushUserProperties(uniqueUserProperties);
    }
  }

  public final void pushUserProperties(ArrayList<UserPropertyEntry> newProperties) {
    // The deque holds the store's properties in the order returned; its head is treated as the
    // oldest and evicted first, and new entries are appended at the tail.
    Deque<StoredProperty> storedProperties =
        new ArrayDeque<StoredProperty>(loadStoredProperties());

    // The limit is queried once per instance; later calls reuse the cached value.
    if (this.maxUserProperties == null) {
      this.maxUserProperties = analyticsProvider.get().getMaxUserProperties(origin);
    }

    for (UserPropertyEntry entry : newProperties) {
      // 최대 개수에 도달하면 가장 오래된 속성부터 지웁니다.
      while (storedProperties.size() >= maxUserProperties) {
        StoredProperty storedProperty = storedProperties.pollFirst();
        analyticsProvider.get().clearProperty(storedProperty.name);
      }
      StoredProperty newPropertyToStore = new StoredProperty();
      newPropertyToStore.origin = origin;
      newPropertyToStore.creationTimestamp = entry.startTime.getTime();
      newPropertyToStore.name = entry.name;
      newPropertyToStore.value = entry.value;
      String condition = entry.condition;
      // Null and empty conditions are both stored as null.
      if (TextUtils.isEmpty(condition)) {
        condition = null;
      }
      newPropertyToStore.condition = condition;
      newPropertyToStore.timeout = entry.timeout;
      newPropertyToStore.timeToLive = entry.timeToLive;
      analyticsProvider.get().setProperty(newPropertyToStore);
      storedProperties.offer(newPropertyToStore);
    }
  }

  public final void ensureAnalyticsAvailable() throws AbtException {
    // Throws AbtException when the provider yields no store; syncUserProperties calls this before
    // reading or clearing anything.
    if (analyticsProvider.get() == null) {
      throw new AbtException("The Analytics SDK is not available. "
          + "Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  public final List<StoredProperty> loadStoredProperties() {
    return analyticsProvider.get().getProperties(origin);
  }
}

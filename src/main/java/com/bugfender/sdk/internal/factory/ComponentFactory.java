/*
 * Builds the SDK's components, returning a new object on every call and keeping no state of its
 * own. Several method names differ from what they build; the declared return types show what each
 * one produces. The converters come in pairs: each JSON converter is passed into its file
 * converter, and createRemoteLogger wires three such pairs into a SessionStore. Configuration
 * values, such as the default base URL and the preferences file name, come from Native.a.
 */
package com.bugfender.sdk.internal.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bugfender.sdk.internal.android.ConfigStoreImpl;
import com.bugfender.sdk.internal.android.DefaultTaskExecutor;
import com.bugfender.sdk.internal.android.DeviceIdProvider;
import com.bugfender.sdk.internal.executor.TaskExecutor;
import com.bugfender.sdk.api.url.UrlBuilder;
import com.bugfender.sdk.internal.android.device.DeviceInfoProvider;
import com.bugfender.sdk.storage.entry.EntryFileConverter;
import com.bugfender.sdk.storage.entry.EntryJsonConverter;
import com.bugfender.sdk.page.convert.PageFileConverter;
import com.bugfender.sdk.page.convert.PageJsonConverter;
import com.bugfender.sdk.internal.core.storage.record.RecordFileConverter;
import com.bugfender.sdk.internal.core.storage.record.RecordJsonConverter;
import com.bugfender.sdk.internal.core.device.config.ConfigStore;
import com.bugfender.sdk.internal.core.device.identity.IdProvider;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.prefs.PreferenceStore;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.storage2.SessionStore;
import com.taltedex.Native;

public class ComponentFactory {
    public ComponentFactory() {
    }

    /**
     * Wraps the given JSON converter. Each call makes a new EntryFileConverter, so callers share
     * one only by keeping the returned object.
     */
    public EntryFileConverter createNetworkSender(EntryJsonConverter jsonConverter) {
        return new EntryFileConverter(jsonConverter);
    }

    public RecordFileConverter createRecordFileConverter(RecordJsonConverter recordJsonConverter) {
        return new RecordFileConverter(recordJsonConverter);
    }

    public PageFileConverter createPageFileConverter(PageJsonConverter pageJsonConverter) {
        return new PageFileConverter(pageJsonConverter);
    }

    public PageJsonConverter createSessionConfig() {
        return new PageJsonConverter();
    }

    public ConfigStore createSettings(Context context, DeviceInfoProvider deviceInfoProvider, SharedPreferences sharedPreferences) {
        return new ConfigStoreImpl(context, deviceInfoProvider, sharedPreferences);
    }

    public IdProvider createFileStore(Context context) {
        return new DeviceIdProvider(context);
    }

    public FileStore createRemoteLogger(Context context, RecordJsonConverter recordConfig, RecordFileConverter droppedMessages, PageJsonConverter sessionConfig, PageFileConverter sessionStore, EntryJsonConverter networkConfig, EntryFileConverter networkSender) {
        // The arguments are reordered relative to the parameters: the page converters come first
        // and the record converters follow them. Because each converter has its own type, a swap
        // between types fails to compile.
        return new SessionStore(context, sessionConfig, sessionStore, recordConfig, droppedMessages, networkConfig, networkSender);
    }

    public UrlBuilder createApiConfig(String appKey, String baseUrl) {
        // TextUtils.isEmpty is true for both null and "", so either one selects the built-in base
        // URL. Any other value, even whitespace only, is used as given.
        return new UrlBuilder(appKey, TextUtils.isEmpty(baseUrl) ? Native.a( "0000050a783cc1445cd819b4b3e036c762beb26916bb90906902792fe38406d162223093ff1428d69a3403a6a3856bea57d32432") : baseUrl);
    }

    public SharedPreferences openPreferences(Context context) {
        // The name is fixed, and Android returns the same SharedPreferences object for the same
        // name within a process, so repeated calls share one store. MODE_PRIVATE limits the file
        // to this app.
        return context.getSharedPreferences(Native.a( "00000ecf07857521a75ca018d47a87fa9302a91b1cf0bacfc6c7c94ba1d011228d305d04"), Context.MODE_PRIVATE);
    }

    public RecordJsonConverter createDeviceInfoCollector() {
        return new RecordJsonConverter();
    }

    public EntryJsonConverter createLogBuffer() {
        return new EntryJsonConverter();
    }

    public DeviceInfoProvider createDeviceInfoProvider(Context context) {
        return new DeviceInfoProvider(context);
    }

    public KeyValueStore<String> createRemoteCache(Context context) {
        return new PreferenceStore(context);
    }

    /**
     * Returns a new DefaultTaskExecutor on each call. Any queue or thread it holds is therefore
     * not shared between the objects returned.
     */
    public TaskExecutor createTimeProvider() {
        return new DefaultTaskExecutor();
    }
}

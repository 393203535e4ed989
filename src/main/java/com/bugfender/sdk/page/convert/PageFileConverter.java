/*
 * Reads a Session back from a file, using a wrapped string Cache to parse the file's text.
 * writeFile is not supported. The untyped convert and revert entry points cast their argument and
 * hand it to a NativeCaller that is set up on this converter.
 */
package com.bugfender.sdk.page.convert;

import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.storage.Cache;
import com.bugfender.sdk.internal.logs.util.FileUtils;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.File;
import java.io.IOException;

public class PageFileConverter implements Cache {

    /**
     * readPage uses this Cache's revert method to turn the file's text into a Session.
     */
    private Cache<Session, String> converter;

    public PageFileConverter(final Cache<Session, String> converter) {
        this.converter = converter;
    }

    public File writeFile(final Session data) {
        // Throws on every call, whatever session is passed.
        throw new UnsupportedOperationException(Native.a("00002ae2c8b96c66195512ab54581396866520a66b8b7d99958c1a43e938ccf42ee56879d81580192aaa35bb2c72a9c7153c8baa"));
    }

    public Session readPage(final File logFile) {
        try {
            final String savedLogs = FileUtils.readText(logFile);
            return (Session) converter.revert(savedLogs);
        } catch (IOException e) {
            // A read failure yields null instead of an exception, so callers must check for null.
            return null;
        }
    }

    // Untyped entry points, resolved through the native caller
    @Override
    public Object convert(final Object o) {
        final NativeCaller nativeCaller = new NativeCaller();
        final File file = (File) o;
        // The direction is File to Session, the reverse of revert below, which goes from Session
        // to File.
        nativeCaller.setIndex(5012, this instanceof PageFileConverter, this);
        return (Session) nativeCaller.objectMethod(file);
    }

    @Override
    public Object revert(final Object o) {
        final NativeCaller nativeCaller = new NativeCaller();
        final Session session = (Session) o;
        nativeCaller.setIndex(5011, this instanceof PageFileConverter, this);
        return (File) nativeCaller.objectMethod(session);
    }
}

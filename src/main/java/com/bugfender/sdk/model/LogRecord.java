/*
 * Holds one log entry: a UUID, tag, message, source, extra text, timestamp and origin token.
 * Records are built either through the nested builder, whose build() hands itself to the private
 * constructor, or through the public five-argument constructor. Only timestamp and origin can
 * change after construction, through their setters.
 */
package com.bugfender.sdk.model;

import android.text.TextUtils;

import com.taltedex.Native;

import java.util.UUID;

public class LogRecord {
    private UUID uuid;
    private String tag;
    private String message;
    private String source;
    private String extra;
    /**
     * Boxed here, but both constructors and setTimestamp fill it from a primitive long, so a
     * constructed record holds a value.
     */
    private Long timestamp;
    private Token origin;
    
    private LogRecord(LogRecordBuilder builder) {
        this.uuid = builder.uuid;
        // TextUtils.isEmpty is true for null and for an empty string; either way a fixed string
        // from Native.a is stored instead of the builder's tag.
        this.tag = TextUtils.isEmpty(builder.tag) ? 
            Native.a("00000e2da2e7d9286ee763d663d13b1d531d5b13") : builder.tag;
        this.message = builder.message;
        this.source = builder.source;
        this.extra = builder.extra;
        this.timestamp = builder.timestamp;
        this.origin = builder.origin;
    } 
    
    /**
     * The tag argument is stored in source, not in tag, and tag and extra stay null, so getTag()
     * on a record made here returns null.
     */
    public LogRecord(UUID uuid, String message, String tag, long timestamp, Token origin) {
        this.uuid = uuid;
        this.message = message;
        this.source = tag;
        this.timestamp = timestamp;
        this.origin = origin;
    }
    
    public static LogRecordBuilder builder() {
        return new LogRecordBuilder();
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    public void setOrigin(Token origin) {
        this.origin = origin;
    }
    
    public UUID getUuid() {
        return uuid;
    }
    
    public String getTag() {
        return tag;
    }
    
    public String getMessage() {
        return message;
    }
    
    public String getSource() {
        return source;
    }
    
    public String getExtra() {
        return extra;
    }
    
    public Long getTimestamp() {
        return timestamp;
    }
    
    public Token getOrigin() {
        return origin;
    }
    
    /**
     * Each with* method sets one field and returns the same builder so calls chain; build() works
     * with any subset set, leaving the other object fields null.
     */
    public static final class LogRecordBuilder {
        private UUID uuid;
        private String tag;
        private String message;
        private String source;
        private String extra;
        /**
         * Primitive, so a record built without withTimestamp gets 0.
         */
        private long timestamp;
        private Token origin;
        
        private LogRecordBuilder() {
        }
        
        public LogRecordBuilder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
        
        public LogRecordBuilder withOrigin(Token origin) {
            this.origin = origin;
            return this;
        }
        
        public LogRecordBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogRecordBuilder withUuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public LogRecordBuilder withMessage(String message) {
            this.message = message;
            return this;
        }

        public LogRecordBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        public LogRecordBuilder withExtra(String extra) {
            this.extra = extra;
            return this;
        }
        
        public LogRecord build() {
            return new LogRecord(this);
        }
    }
}

/*
 * Holds the settings handed to ZStatistics.initConfig. Each field is public and filled by a setter
 * that returns this, so calls can be chained, and most fields have getters. SDKErrorHandler calls
 * getExceptionHandler on the config it obtains from SDKCenter, and isContains looks names up in
 * the filter set. The timeouts and the main-process flag start with defaults.
 */
package com.zalravo.lib_zstatistics.sdk;

import android.app.Application;

import java.util.HashSet;

public class ZczyConfig {
    /**
     * Stores the result of getApplicationContext rather than the argument itself; the cast expects
     * that call to return an Application.
     */
    public ZczyConfig(Application context) {
        this.context = (Application) context.getApplicationContext();
    }

    public Application context;
    public String projectName;
    public String packageName;
    public String appId;
    public String appSecret;
    public String url;
    public String appVersion;
    public String mainClassName;
    public String appShowId;
    public boolean debugMode;
    /**
     * Starts empty and is only ever added to through this class, so duplicate names collapse into
     * one entry.
     */
    public HashSet<String> filterClass = new HashSet<>();

    public ExceptionHandler exceptionHandler;

    /**
     * 是否为主进程
     */
    public boolean mainProcessModel = true;
    
    /**
     * Values are in milliseconds, giving 10 seconds to connect and 60 seconds to read. No setter
     * exists here, so they change only through direct field writes.
     */
    public int connectTimeout = 10 * 1000;
    public int readTimeout = 60 * 1000;
    
    
    public ZczyConfig setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public ZczyConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ZczyConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ZczyConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public ZczyConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public ZczyConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public ZczyConfig setAppShowId(String appShowId) {
        this.appShowId = appShowId;
        return this;
    }

    /**
     * Both overloads add to the set rather than replacing it. The Class form records the fully
     * qualified name; for example, class C in package a.b adds "a.b.C".
     */
    public ZczyConfig setFilterClass(Class filterClass) {
        this.filterClass.add(filterClass.getName());
        return this;
    }

    public ZczyConfig setFilterClass(String filterClass) {
        this.filterClass.add(filterClass);
        return this;
    }

    public ZczyConfig setMainClassName(String mainClassName) {
        this.mainClassName = mainClassName;
        return this;
    }

    public ZczyConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ZczyConfig setMainProcessModel(boolean mainProcessModel) {
        this.mainProcessModel = mainProcessModel;
        return this;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isDebugMode () {
        return debugMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getUrl() {
        return url;
    }

    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public ZczyConfig setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    public HashSet<String> getFilterClass() {
        return filterClass;
    }

    public boolean isContains(String key) {
        // Returns false for a null or empty set before the lookup. An exact string match is
        // required, so a simple name will not match an entry added through the Class overload.
        return filterClass != null && !filterClass.isEmpty() && filterClass.contains(key);
    }

    public String getMainClassName () {
        return mainClassName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Application getContext () {
        return context;
    }
}

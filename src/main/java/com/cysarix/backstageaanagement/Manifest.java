/*
 * Lists the custom permission names this package declares as string constants in the nested
 * permission class, so code can check or request them by constant instead of retyping each full
 * name.
 */
package com.cysarix.backstageaanagement;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.cysarix.backstageaanagement.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE="com.cysarix.backstageaanagement.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG="com.cysarix.backstageaanagement.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER="com.cysarix.backstageaanagement.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER="com.cysarix.backstageaanagement.permission.PUSH_WRITE_PROVIDER";
    }
}

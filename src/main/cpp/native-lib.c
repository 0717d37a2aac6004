/*
 * native-lib: SplashViewModel's external functions.
 * getKey and getValue return the update descriptor and content URLs, taken from the JVM system
 * properties truckskins.update.url and truckskins.content.url (a setting pointing at the content
 * server); an unset property gives "".
 */
#include <jni.h>

static jstring read_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT void JNICALL
Java_com_norretix_truckskins_ui_splash_SplashViewModel_launch(JNIEnv *env, jobject thiz) {
}

JNIEXPORT jstring JNICALL
Java_com_norretix_truckskins_ui_splash_SplashViewModel_getKey(JNIEnv *env, jobject thiz) {
    return read_property(env, "truckskins.update.url");
}

JNIEXPORT jstring JNICALL
Java_com_norretix_truckskins_ui_splash_SplashViewModel_getValue(JNIEnv *env, jobject thiz) {
    return read_property(env, "truckskins.content.url");
}

/* Stand-in for the game's native library: purchaseSuccess logs the product id. */
#include <jni.h>

JNIEXPORT void JNICALL Java_sonar_systems_frameworks_InAppPurchase_InAppPurchase_purchaseSuccess(JNIEnv *env, jobject self, jstring id)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "purchaseSuccess"), id);
}

/* Stand-in for the native library cocos2dcpp, the game's C++ and the engine, which are not in this
 * project. local() prints the value it got on Java's standard output. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_zallavo_ones_ones_local(JNIEnv *env, jclass cls, jint value)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
            "println", "(Ljava/lang/String;)V");
    char line[32];
    snprintf(line, sizeof line, "local %d", (int) value);
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

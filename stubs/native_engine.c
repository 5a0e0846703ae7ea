/* Stand-in for the native engine and game, which are not rebuilt: the build compiles it under each
 * of the thirteen names that velocispiderzero loads. It holds the JNI function for
 * PurchaseWrapper.handleMessage, taking plain pointers and an int so that no jni.h is needed. */
#include <stdio.h>

void Java_com_obvilor_iap_PurchaseWrapper_handleMessage(void *env, void *cls, void *itemId, int actionType)
{
	printf("native game: purchase message, state %d\n", actionType);
	fflush(stdout);
}

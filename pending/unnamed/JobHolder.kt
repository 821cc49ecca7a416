package unnamed

internal class JobHolder(@JvmField val job: Job2<ImageSource>) : Disposable

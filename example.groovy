import com.github.alterix.camelscript.transform.CamelContextStopper
import com.github.alterix.camelscript.transform.PrintToLogger
import org.apache.camel.impl.DefaultCamelContext
import org.slf4j.LoggerFactory

out = new PrintToLogger(LoggerFactory.getLogger('example'))

def context = new DefaultCamelContext()
CamelContextStopper.registerToShutdownHook(context)
context.start()

print 'Hello from the script'
println([1, 2, 3])
printf('%s is %s', context.name, context.status)
